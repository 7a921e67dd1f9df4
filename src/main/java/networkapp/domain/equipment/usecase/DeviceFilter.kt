/*
 * Filters a device list, dropping Evlevel-vendor devices unless includeEvlevel is set, devices
 * outside the given access point, and long-unreachable devices still at their defaults; output
 * keeps input order.
 */
package networkapp.domain.equipment.usecase

import java.util.Calendar
import networkapp.domain.device.main.model.Device

object DeviceFilter {

    fun filter(
        devices: List<Device>,
        uid: String? = null,
        includeEvlevel: Boolean = false,
    ): ArrayList<Device> {
        // Computed once per call, so every device is compared against the same cutoff.
        val thirtyDaysAgo = getReferenceTime()
        val result = arrayListOf<Device>()
        devices.forEach { device ->
            if (!includeEvlevel && isEvlevelProduct(device)) return@forEach
            // When uid is given, a device with no access point is dropped too.
            if (uid != null && device.accessPoint?.uid != uid) return@forEach
            // Hide devices unreachable for 30 days that were never renamed nor configured, except Evlevel products.
            (device.status as? Device.ConnectivityStatus.Unreachable)?.let { status ->
                if (device.primaryName == device.defaultName && device.networkControl == null &&
                    status.lastTimeReachable <= thirtyDaysAgo && !isEvlevelProduct(device)
                ) return@forEach
            }
            result.add(device)
        }
        return result
    }

    /**
     * The match ignores case, so a vendor name beginning "EVLEVEL" also counts.
     */
    fun isEvlevelProduct(device: Device): Boolean =
        device.vendorName.lowercase().startsWith("evlevel")

    /**
     * Steps back 30 calendar days in local time, then truncates milliseconds to whole epoch
     * seconds.
     */
    private fun getReferenceTime(): Long =
        Calendar.getInstance()
            .apply { add(Calendar.DAY_OF_MONTH, -30) }
            .timeInMillis / 1000
}
