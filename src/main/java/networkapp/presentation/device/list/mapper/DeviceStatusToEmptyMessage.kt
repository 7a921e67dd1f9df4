/*
 * Picks the empty-list message string for a device status; the when has no else branch, so adding
 * a status to the enum requires a new message here.
 */
package networkapp.presentation.device.list.mapper

import networkapp.presentation.device.common.model.Device

class DeviceStatusToEmptyMessage : (Device.Status) -> Int {
    override fun invoke(status: Device.Status): Int = when (status) {
        Device.Status.CONNECTED -> fr.evlevel.network.R.string.device_list_empty_currently_connected
        Device.Status.DISCONNECTED -> fr.evlevel.network.R.string.device_list_empty_currently_disconnected
        Device.Status.BLOCKED -> fr.evlevel.network.R.string.device_list_empty_blocked
    }
}
