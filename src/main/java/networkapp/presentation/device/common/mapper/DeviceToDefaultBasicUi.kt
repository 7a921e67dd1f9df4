/*
 * Builds the basic display model for one presentation device by passing the title, subtitle and
 * icon each to its own mapper.
 */
package networkapp.presentation.device.common.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi

class DeviceToDefaultBasicUi : (Device) -> DeviceBasicUi {

    private val nameMapper = DeviceToDefaultNameUi()
    private val vendorMapper = DeviceToVendorUi

    override fun invoke(device: Device): DeviceBasicUi {
        return DeviceBasicUi(
            title = nameMapper(device),
            subtitle = vendorMapper(device),
            icon = DeviceToIconUi(device)
        )
    }
}
