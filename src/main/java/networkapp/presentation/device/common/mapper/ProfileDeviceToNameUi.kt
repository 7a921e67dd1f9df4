package networkapp.presentation.device.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.device.common.model.Device

class ProfileDeviceToNameUi : (Device) -> ParametricStringUi {

    override fun invoke(device: Device): ParametricStringUi {
        // Branch order matters: an unknown device shows its MAC address even if it has a primary
        // name. Only known devices with an empty primary name fall back to the unknown-name
        // resource. Otherwise the primary name is shown raw.
        return when {
            device.isUnknown -> ParametricStringUi(
                    ParametricStringUi.RawString(device.mac),
                    emptyList(),
                    false
            )
            device.primaryName.isEmpty() -> ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.device_unknown_name),
                    emptyList(),
                    false
            )
            else -> ParametricStringUi(
                    ParametricStringUi.RawString(device.primaryName),
                    emptyList(),
                    false
            )
        }
    }
}
