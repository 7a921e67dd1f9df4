/*
 * Turns a Device into a MAC filter list row with a title chosen from the device's state, a vendor
 * label, an icon and a flag saying whether to show the vendor.
 */
package common.presentation.more.security.pin.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.mapper.ProfileDeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceListItem

internal class PinCreationToUi : Function1<Device, MacFilterDeviceListItem> {
    /**
     * displayVendor is true whenever primaryName differs from the MAC, including when the name is
     * empty.
     */
    override fun invoke(device: Device): MacFilterDeviceListItem = MacFilterDeviceListItem(
        device.id,
        DeviceBasicUi(
            if (device.isUnknown) {
                // Unknown devices are titled by MAC even when they have a name, because this
                // branch is checked first.
                ParametricStringUi(ParametricStringUi.RawString(device.mac))
            } else if (device.primaryName.isEmpty()) {
                // A known device with an empty name gets a localized placeholder title.
                ParametricStringUi.create(R.string.device_unknown_name)
            } else {
                ParametricStringUi(ParametricStringUi.RawString(device.primaryName))
            },
            ProfileDeviceToVendorUi().invoke(device),
            DeviceToIconUi(device)
        ),
        displayVendor = device.primaryName != device.mac
    )
}
