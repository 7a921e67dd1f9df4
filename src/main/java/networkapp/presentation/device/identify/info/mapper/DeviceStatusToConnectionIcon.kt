/*
 * Maps a device status to the drawable used as the connection icon. Disconnected and blocked share
 * one drawable, and connected has its own.
 */
package networkapp.presentation.device.identify.info.mapper

import fr.evlevel.network.R

import networkapp.presentation.device.common.model.Device

internal class DeviceStatusToConnectionIcon : (Device.Status) -> Int {
    /**
     * Every non-connected state, including blocked, shows the disabled Wi-Fi icon.
     */
    override fun invoke(status: Device.Status): Int = when (status) {
        Device.Status.DISCONNECTED,
        Device.Status.BLOCKED -> R.drawable.ic_wifi_disabled
        // The when has no else branch, so adding a status to Device.Status needs a matching branch
        // here before it compiles.
        Device.Status.CONNECTED -> R.drawable.ic_wifi_searching
    }
}
