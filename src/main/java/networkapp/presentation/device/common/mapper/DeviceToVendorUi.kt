/*
 * Chooses the vendor text shown for a device: a fixed unknown-device string, a fixed
 * unknown-vendor string, or the vendor name as raw text.
 */
package networkapp.presentation.device.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

object DeviceToVendorUi : (Device) -> ParametricStringUi {
    override fun invoke(device: Device): ParametricStringUi {
        // Order matters: an unknown device gets the unknown-device text even with a vendor set,
        // and a device with vendor Acme whose primaryName equals its mac still shows unknown
        // vendor.
        return when {
            device.isUnknown -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_unknown_device),
                emptyArray<Any>().toList(),
                false
            )
            device.vendor.isEmpty() || device.primaryName == device.mac -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.device_unknown_vendor),
                emptyArray<Any>().toList(),
                false
            )
            else -> ParametricStringUi(ParametricStringUi.RawString(device.vendor), emptyList(), false)
        }
    }
}
