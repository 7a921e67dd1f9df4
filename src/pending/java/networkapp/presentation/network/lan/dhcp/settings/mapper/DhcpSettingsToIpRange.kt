package networkapp.presentation.network.lan.dhcp.settings.mapper

import networkapp.domain.network.model.DhcpConfiguration
import networkapp.presentation.network.lan.dhcp.common.model.IpRange

class DhcpSettingsToIpRange : (DhcpConfiguration) -> IpRange {
	/**
	 * A missing start or end address becomes an empty string, never null.
	 */
	override fun invoke(settings: DhcpConfiguration) = IpRange(
			startIp = settings.startIp?.value.orEmpty(),
			endIp = settings.endIp?.value.orEmpty()
	)
}
