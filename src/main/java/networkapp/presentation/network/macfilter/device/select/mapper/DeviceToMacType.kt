/*
 * Sorts a presentation device into one of three MAC filter section types; the rules are checked in
 * order and the first match wins.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.network.macfilter.device.select.model.MacFilterDeviceType

internal class DeviceToMacType : (Device) -> MacFilterDeviceType {

    override fun invoke(device: Device): MacFilterDeviceType {
        return when {
            // A device with no type name and an UNKNOWN type counts as a bare MAC address,
            // whatever its connection status.
            device.type.name == null && device.type.type == DeviceType.Type.UNKNOWN -> MacFilterDeviceType.MAC_ADDRESS
            device.status == Device.Status.CONNECTED -> MacFilterDeviceType.DEVICE_CONNECTED
            else -> MacFilterDeviceType.DEVICE_DISCONNECTED
        }
    }
}
