/*
 * Sorts devices by name, ignoring case under the default locale, and moves unnamed devices to the
 * end; the accessor lets it sort any type that holds a domain device.
 */
package networkapp.presentation.device.common.mapper

import java.util.Locale
import networkapp.domain.device.main.model.Device

class DeviceSorter<T>(
    private val deviceAccess: (T) -> Device
) : (List<T>) -> List<T> {

    // Default accessor for lists of domain devices
    constructor() : this({ it as Device })

    override fun invoke(devices: List<T>): List<T> {
        return devices
            .sortedBy { deviceAccess(it).primaryName.lowercase(Locale.getDefault()) }
            .sortedBy { deviceAccess(it).primaryName.isEmpty() }
    }
}
