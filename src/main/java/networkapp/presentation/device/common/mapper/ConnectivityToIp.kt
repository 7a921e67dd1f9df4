/*
 * Returns the address of the requested format from a device's connectivity list, preferring the
 * most recently active entry, or null when no entry has that format.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device

class ConnectivityToIp : (
        List<Device.Level3Connectivity>, Device.Level3Connectivity.AddressFormat
) -> String? {
    override fun invoke(
            connectivity: List<Device.Level3Connectivity>,
            addressFormat: Device.Level3Connectivity.AddressFormat
    ): String? {
        // Most recently active connectivity first
        return connectivity
                .sortedByDescending {
                    val status = it.status
                    // Non-reachable entries rank as 0, behind any reachable one; the sort is
                    // stable, so ties keep list order.
                    if (status is Device.ConnectivityStatus.Reachable) status.lastActivity else 0L
                }
                .find { it.addressFormat == addressFormat }?.address
    }
}
