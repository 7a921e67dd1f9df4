/*
 * Builds a device's basic UI row from the device. The name mapper gives the title, the vendor
 * mapper gives the subtitle and DeviceToIconUi gives the icon.
 */
package networkapp.presentation.device.common.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi

class DeviceToBasicUi : (Device) -> DeviceBasicUi {

    private val nameMapper = ProfileDeviceToNameUi()
    private val vendorMapper = ProfileDeviceToVendorUi()

    override fun invoke(device: Device): DeviceBasicUi = DeviceBasicUi(
            title = nameMapper(device),
            subtitle = vendorMapper(device),
            icon = DeviceToIconUi(device)
    )
}
