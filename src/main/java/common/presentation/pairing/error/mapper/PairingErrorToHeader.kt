package common.presentation.pairing.error.mapper

import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.mapper.ProfileDeviceToNameUi
import networkapp.presentation.device.common.mapper.ProfileDeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceListItem

/**
 * Mapper to get the [MacFilterDeviceListItem] from [Device]
 * @see ProfileDeviceToNameUi
 */
class PairingErrorToHeader : (Device) -> MacFilterDeviceListItem {
    override fun invoke(device: Device): MacFilterDeviceListItem {
        val getName = ProfileDeviceToNameUi()
        val getVendor = ProfileDeviceToVendorUi()

        val deviceUi = DeviceBasicUi(
            title = getName(device),
            subtitle = getVendor(device),
            icon = DeviceToIconUi(device),
        )
        // The vendor is shown only when the primary name differs from the MAC. A device named by
        // its MAC gets displayVendor false.
        val isMacNotKnownName = device.primaryName != device.mac

        return MacFilterDeviceListItem(
            id = device.id,
            basic = deviceUi,
            displayVendor = isMacNotKnownName,
        )
    }
}
