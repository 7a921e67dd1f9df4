/*
 * Declares repeater operations keyed by uid and a String repeaterId: lookup, reboot, attached
 * hosts, location and LED control, all suspend. The plain members keep per-uid state for the
 * installation warning and for when advice was last shown.
 */
package networkapp.domain.equipment.repository

import networkapp.domain.device.model.Device
import networkapp.domain.equipment.model.Repeater

interface RepeaterRepository {

    // Repeaters
    suspend fun getRepeaters(uid: String): List<Repeater>
    suspend fun getRepeater(uid: String, repeaterId: String): Repeater
    suspend fun reboot(uid: String, repeaterId: String)

    suspend fun getHosts(uid: String, repeaterId: String): List<Device>

    suspend fun setLocation(uid: String, repeaterId: String, location: String)

    // Installation guide
    suspend fun enableLed(uid: String, repeaterId: String, enabled: Boolean)

    // Warning
    fun isRepeaterInstallationWarningDismissed(uid: String): Boolean
    /**
     * Takes no flag value, so through this interface the warning can only be marked dismissed,
     * never cleared.
     */
    fun setRepeaterInstallationWarningDismissed(uid: String)

    // First Received advice
    fun setAdviceDisplay(uid: String, type: Repeater.Advice.Type, displayDate: Long)
    /**
     * Returns a Long with no advice type, paired with the displayDate written by setAdviceDisplay.
     */
    fun getLastAdviceDisplayDate(uid: String): Long
}
