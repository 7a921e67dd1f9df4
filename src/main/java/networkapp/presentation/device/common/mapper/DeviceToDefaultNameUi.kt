/*
 * Picks a device's display title as an argument-free string. An unknown device shows its MAC, a
 * named device shows its primary name, and a known but unnamed device shows a localized
 * placeholder.
 */
package networkapp.presentation.device.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

class DeviceToDefaultNameUi : (Device) -> ParametricStringUi {

    override fun invoke(device: Device): ParametricStringUi {
        // isUnknown is checked first, so with the default device mapper an unknown-type device
        // shows its MAC even when it has a name.
        return if (device.isUnknown) {
            ParametricStringUi(ParametricStringUi.RawString(device.mac), emptyList(), false)
        } else {
            if (device.primaryName.isEmpty()) {
                ParametricStringUi(ParametricStringUi.StringResource(R.string.device_unknown_name), emptyList(), false)
            } else {
                ParametricStringUi(ParametricStringUi.RawString(device.primaryName), emptyList(), false)
            }
        }
    }
}
