package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.DHCPConfiguration
import networkapp.domain.network.model.DhcpConfiguration

class DhcpConfigurationToDomain : (@JvmSuppressWildcards DHCPConfiguration) -> DhcpConfiguration {
    override fun invoke(
        config: DHCPConfiguration
    ): DhcpConfiguration {
        // Empty DNS entries are dropped, so the domain list holds only non-empty servers and may
        // end up empty.
        return DhcpConfiguration(
            enabled = config.enabled,
            gateway = config.gateway,
            netmask = config.netmask,
            ipRangeStart = config.ipRangeStart,
            ipRangeEnd = config.ipRangeEnd,
            dns = config.dns.filter(String::isNotEmpty)
        )
    }
}
