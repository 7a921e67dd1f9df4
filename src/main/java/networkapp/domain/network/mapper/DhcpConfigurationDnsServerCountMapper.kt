/*
 * Copies a DHCP configuration unchanged except that its DNS server list always has exactly five
 * entries.
 */
package networkapp.domain.network.mapper

import networkapp.domain.network.model.DhcpConfiguration

class DhcpConfigurationDnsServerCountMapper : (DhcpConfiguration) -> DhcpConfiguration {
    /**
     * Indices 0 to 4 take the existing server or an empty string, so three servers give five
     * entries with two blanks and seven keep only the first five.
     */
    override fun invoke(config: DhcpConfiguration): DhcpConfiguration = DhcpConfiguration(
        isEnabled = config.isEnabled,
        gatewayIp = config.gatewayIp,
        netmask = config.netmask,
        startIp = config.startIp,
        endIp = config.endIp,
        dnsServers = (0..4).map { config.dnsServers.getOrElse(it) { "" } }
    )
}
