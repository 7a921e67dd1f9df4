/*
 * Turns a static lease device into a device row model. A null host name or vendor is replaced by a
 * localized "unknown device" or "unknown vendor" string, and the row never carries a status badge.
 */
package networkapp.presentation.network.lan.common.device.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

class StaticLeaseToUi : (StaticLeaseDevice) -> LanDeviceItem {
    override operator fun invoke(staticLeaseDevice: StaticLeaseDevice): LanDeviceItem =
        LanDeviceItem(
            id = staticLeaseDevice.id,
            icon = staticLeaseDevice.icon,
            name = staticLeaseDevice.hostName?.let { name ->
                ParametricStringUi.createFromRawString(name)
            }
                ?: ParametricStringUi.create(R.string.lan_device_unknown_device),
            surname = staticLeaseDevice.vendor?.let { name ->
                ParametricStringUi.createFromRawString(name)
            }
                ?: ParametricStringUi.create(R.string.lan_device_unknown_vendor),
            status = null
        )
}
