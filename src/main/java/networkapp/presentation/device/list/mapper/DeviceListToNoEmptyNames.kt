/*
 * Returns copies of the devices in which a blank primary name, including a whitespace-only one, is
 * replaced by the localized unknown-device label; the input list is not modified.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context

import networkapp.presentation.device.common.model.Device

class DeviceListToNoEmptyNames(context: Context) : (List<Device>) -> List<Device> {
    private val unknownDeviceName = context.getString(fr.evlevel.network.R.string.device_unknown_name)

    override fun invoke(devices: List<Device>): List<Device> {
        return devices.map { device ->
            device.copy(primaryName = device.primaryName.ifBlank { unknownDeviceName })
        }
    }
}
