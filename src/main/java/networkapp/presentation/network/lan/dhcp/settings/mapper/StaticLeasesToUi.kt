/*
 * Maps one StaticLease to its list row, copying the id, description, and the device's name, MAC,
 * IP and icon fields. The settings mapper calls it once per lease.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseItem

internal class StaticLeasesToUi(private val context: Context) : (StaticLease) -> StaticLeaseItem {

    override fun invoke(staticLease: StaticLease): StaticLeaseItem {
        val device = staticLease.device
        return StaticLeaseItem(
            id = staticLease.id,
            name = device.name
                ?: context.getString(R.string.lan_device_unknown_device),
            mac = device.mac,
            ip = staticLease.device.ip,
            description = staticLease.description,
            iconUrl = device.iconUrl
        )
    }
}
