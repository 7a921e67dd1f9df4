/*
 * Copies an API DHCP configuration into the domain model field by field, renaming the gateway and
 * address-range fields.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.DHCPConfiguration
import networkapp.domain.network.model.DhcpConfiguration

class DhcpConfigurationToDomain : (@JvmSuppressWildcards DHCPConfiguration) -> DhcpConfiguration {
    override fun invoke(
        config: DHCPConfiguration
    ): DhcpConfiguration {
        // Blank entries in the DNS list are dropped, so a two-entry list with one empty string
        // yields one server.
        return DhcpConfiguration(
            isEnabled = config.enabled,
            gatewayIp = config.gateway,
            netmask = config.netmask,
            startIp = config.ipRangeStart,
            endIp = config.ipRangeEnd,
            dnsServers = config.dns.filter(String::isNotEmpty)
        )
    }
}
