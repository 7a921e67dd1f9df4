/*
 * Copies the DHCP configuration's start, end, gateway and netmask into an IpRange field for field,
 * with no checks or conversion.
 */
package networkapp.presentation.network.lan.dhcp.settings.mapper

import networkapp.domain.network.model.DhcpConfiguration
import networkapp.presentation.network.lan.dhcp.common.model.IpRange

class DhcpSettingsToIpRange : (DhcpConfiguration) -> IpRange {
	override fun invoke(settings: DhcpConfiguration) = IpRange(
			start = settings.startIp,
			end = settings.endIp,
			gatewayIp = settings.gatewayIp,
			netmask = settings.netmask
	)
}
