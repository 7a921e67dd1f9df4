/*
 * Sorts a presentation device into a MAC-filter section, either a bare MAC address or connected or
 * disconnected.
 */
package networkapp.presentation.network.macfilter.device.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.network.macfilter.device.model.MacFilterDeviceType

internal class DeviceToMacType : (Device) -> MacFilterDeviceType {
    override fun invoke(device: Device): MacFilterDeviceType = when {
        // This check runs before the status check, so an unnamed unknown device counts as
        // MAC_ADDRESS even when it is connected.
        device.type.name == null && device.type.type == DeviceType.Type.UNKNOWN -> MacFilterDeviceType.MAC_ADDRESS
        device.status == Device.Status.CONNECTED -> MacFilterDeviceType.DEVICE_CONNECTED
        else -> MacFilterDeviceType.DEVICE_DISCONNECTED
    }
}
