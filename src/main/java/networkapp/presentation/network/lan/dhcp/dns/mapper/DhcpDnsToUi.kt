/*
 * Builds the DNS settings screen model, with one DnsItem per configured server, kept in server
 * order. Each item gets a numbered header and the mapped error for its position, if there is one.
 */
package networkapp.presentation.network.lan.dhcp.dns.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import kotlin.Unit
import kotlin.jvm.functions.Function1

import networkapp.presentation.network.lan.dhcp.dns.model.DhcpDns
import networkapp.presentation.network.lan.dhcp.dns.model.DhcpDnsUi
import networkapp.presentation.network.lan.dhcp.dns.model.DnsItem

internal class DhcpDnsToUi : Function1<DhcpDns, DhcpDnsUi> {

    private val errorMapper = ErrorToUi()

    override fun invoke(dns: DhcpDns) = DhcpDnsUi(
        items = ArrayList(dns.dnsServers.mapIndexed { index: Int, ip: String ->
            DnsItem(
                index,

                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.dhcp_dns_server_header),
                    listOf(index + 1),
                    false
                ),

                ip,

                dns.errors?.get(index)?.let { errorMapper(it) },

                Unit
            )
        })
    )
}
