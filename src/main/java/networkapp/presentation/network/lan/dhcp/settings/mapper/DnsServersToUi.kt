/*
 * Builds the DNS servers row from a list of server addresses and ignores empty strings.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.getPlural
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.settings.model.DnsServersItem

class DnsServersToUi(private val context: Context) : (List<String>) -> DnsServersItem {

    override fun invoke(dnsServers: List<String>): DnsServersItem {
        val filteredServerIps = dnsServers.filter { it.isNotEmpty() }
        return DnsServersItem(
            8,
            value = when {
                filteredServerIps.isEmpty() -> ""
                filteredServerIps.size == 1 -> filteredServerIps.first()
                else -> filteredServerIps.size.toString()
            },
            title = context.getPlural(
                R.plurals.dhcp_settings_dns_servers_title,
                filteredServerIps.size
            ),
            singleLine = true
        )
    }
}
