/*
 * Exposes the phone's audio output as a read-only property.
 */
package networkapp.domain.system.repositories

import networkapp.domain.equipment.model.PhoneCapabilities

interface AudioRepository {
    val audioOutput: PhoneCapabilities.AudioOutput
}
