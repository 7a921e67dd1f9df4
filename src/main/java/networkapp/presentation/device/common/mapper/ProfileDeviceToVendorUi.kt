/*
 * Picks a device's subtitle. Unknown devices get the unknown-device resource. Known devices get
 * their vendor text, unless the vendor is empty or the name is just the MAC. Each result carries
 * no format arguments and false for its last flag.
 */
package networkapp.presentation.device.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.device.common.model.Device

class ProfileDeviceToVendorUi : (Device) -> ParametricStringUi {

    override fun invoke(device: Device): ParametricStringUi {
        return when {
            device.isUnknown -> ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.device_unknown_device),
                    emptyList(),
                    false
            )
            // A name equal to the MAC means the device was never named, so the vendor is hidden
            // too. Example: primaryName "aa:bb" and mac "aa:bb" give the unknown-vendor text.
            device.vendor.isEmpty() || device.primaryName == device.mac -> ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.device_unknown_vendor),
                    emptyList(),
                    false
            )
            else -> ParametricStringUi(
                    ParametricStringUi.RawString(device.vendor),
                    emptyList(),
                    false
            )
        }
    }
}
