/*
 * Picks a connectivity label string, or null for no label, by checking pause state, access point
 * type and status in a fixed order.
 */
package networkapp.presentation.device.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.device.common.model.Device

class DeviceToLabelUi : Function1<Device, ParametricStringUi?> {
    override operator fun invoke(device: Device): ParametricStringUi? {
        // The first matching branch wins, and access point type beats status. So a blocked device
        // on WIFI reads as wifi, and a disconnected device with an ethernet access point reads as
        // ethernet. A disconnected device with neither type gets null.
        val labelRes = when {
            device.networkControl?.isPaused == true -> R.string.device_connectivity_label_paused
            device.accessPoint?.type == AccessPoint.ConnectionType.ETHERNET -> R.string.device_connectivity_label_ethernet
            device.accessPoint?.type == AccessPoint.ConnectionType.WIFI -> R.string.device_connectivity_label_wifi
            device.status == Device.Status.CONNECTED -> R.string.device_connectivity_label_unknown
            device.status == Device.Status.BLOCKED -> R.string.device_connectivity_label_blocked
            else -> null
        }
        return labelRes?.let {
            ParametricStringUi(
                ParametricStringUi.StringResource(
                    value = it,
                ),
                emptyList(),
                false
            )
        }
    }
}
