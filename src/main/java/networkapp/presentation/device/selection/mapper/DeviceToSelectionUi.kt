/*
 * Maps a domain Device to the row model of the selection list, handing the name, vendor, icon and
 * status to their own mappers.
 */
package networkapp.presentation.device.selection.mapper

import networkapp.presentation.device.common.mapper.DeviceToDefaultNameUi
import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.mapper.DeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.selection.model.DeviceStatusSelectionUi

class DeviceToSelectionUi : (Device) -> DeviceStatusSelectionUi {

    val nameMapper = DeviceToDefaultNameUi()
    val vendorMapper = DeviceToVendorUi

    override fun invoke(device: Device): DeviceStatusSelectionUi {
        // profileName is null when the device has no network control, unknown devices are shown
        // disabled, and blocked devices come out as disconnected through StatusToUi.
        return DeviceStatusSelectionUi(
            deviceId = device.id,
            title = nameMapper(device),
            subtitle = vendorMapper(device),
            icon = DeviceToIconUi(device),
            mac = device.mac,
            status = StatusToUi(device.status),
            profileName = device.networkControl?.profileName,
            isDisabled = device.isUnknown,
        )
    }
}
