/*
 * Picks a device's icon: its icon URL when one is set, otherwise the generic other-device
 * drawable.
 */
package networkapp.presentation.device.common.mapper

import android.graphics.PorterDuff
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi

object DeviceToIconUi : (Device) -> DeviceBasicUi.Icon {
    override fun invoke(device: Device): DeviceBasicUi.Icon {
        // A non-null icon string becomes a Url even when empty; both branches tint with SRC_IN,
        // the Url through its default.
        return device.icon
            ?.let { url -> DeviceBasicUi.Icon.Url(url) }
            ?: DeviceBasicUi.Icon.Resource(R.drawable.ic_device_other, PorterDuff.Mode.SRC_IN)
    }
}
