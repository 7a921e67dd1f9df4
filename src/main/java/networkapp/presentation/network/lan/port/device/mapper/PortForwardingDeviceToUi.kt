/*
 * Turns one port-forwarding device into a list row. The row shows the host name, or a generic
 * unknown-device label, as its name. The IP serves as both the row id and the subtitle, and the
 * row status comes from the static-lease flag.
 */
package networkapp.presentation.network.lan.port.device.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice

class PortForwardingDeviceToUi(context: Context) : (PortForwardingDevice) -> LanDeviceItem {
    val statusMapper = StaticLeaseToStatusUi(context)
    override fun invoke(staticLeaseDevice: PortForwardingDevice): LanDeviceItem {
        // A null host name falls back to the unknown-device string resource, but an empty,
        // non-null name is shown as is.
        val title = staticLeaseDevice.hostName
            ?.let { ParametricStringUi(ParametricStringUi.RawString(it)) } ?: ParametricStringUi(
            ParametricStringUi.StringResource(R.string.lan_device_unknown_device)
        )

        return LanDeviceItem(
            id = staticLeaseDevice.ip,
            icon = staticLeaseDevice.icon,
            name = title,
            surname = ParametricStringUi(ParametricStringUi.RawString(staticLeaseDevice.ip)),
            status = statusMapper(staticLeaseDevice.hasStaticLease)
        )
    }
}
