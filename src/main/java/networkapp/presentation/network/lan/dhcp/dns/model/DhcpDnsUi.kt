/*
 * Holds the ordered list of DNS server rows shown on the DHCP DNS screen.
 */
package networkapp.presentation.network.lan.dhcp.dns.model

import java.util.ArrayList

data class DhcpDnsUi(
    val items: ArrayList<DnsItem>
)
