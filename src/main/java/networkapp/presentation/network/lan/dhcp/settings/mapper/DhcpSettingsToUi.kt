/*
 * Turns DhcpSettings into the rows of the DHCP settings screen in a fixed order: header, IP range,
 * DNS servers, static-lease divider, one row per lease, then an empty-state row. Three helper
 * mappers, built once per instance from the same Context, produce the middle rows.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettings
import networkapp.presentation.network.lan.dhcp.settings.model.DhcpSettingsUi
import networkapp.presentation.network.lan.dhcp.settings.model.EmptyStaticLeasesItem
import networkapp.presentation.network.lan.dhcp.settings.model.HeaderItem
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeasesSectionDivider

class DhcpSettingsToUi(private val context: Context) : (DhcpSettings) -> DhcpSettingsUi {

    private val ipRangeMapper = IpRangeToUi(context)
    private val dnsServersMapper = DnsServersToUi(context)
    private val staticLeaseItemMapper = StaticLeasesToUi(context)

    override fun invoke(settings: DhcpSettings): DhcpSettingsUi {
        val staticLeases = settings.staticLeases.map(staticLeaseItemMapper).toTypedArray()
        return DhcpSettingsUi(
            arrayOf<ItemListAdapter.Item?>(
                HeaderItem(
                    title = context.getString(R.string.dhcp_settings_message),
                    icon = R.drawable.img_dhcp
                ),
                ipRangeMapper(settings.ipRange),
                dnsServersMapper(settings.dnsServers),
                StaticLeasesSectionDivider(0, context.getString(R.string.dhcp_settings_section_static_leases), true),
                *staticLeases,
                EmptyStaticLeasesItem.takeIf { staticLeases.isEmpty() }
            ).filterNotNull() as ArrayList<ItemListAdapter.Item>,
            staticLeases.isNotEmpty()
        )
    }
}
