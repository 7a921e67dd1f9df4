/*
 * Holds the DHCP data that the settings screen maps to rows. dhcpState is carried along but
 * DhcpSettingsToUi does not read it.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import networkapp.presentation.network.lan.common.staticlease.model.StaticLease
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.common.model.IpRange

data class DhcpSettings(
    val ipRange: IpRange,
    val dnsServers: List<String>,
    val staticLeases: List<StaticLease>,
    val dhcpState: DhcpState
)
