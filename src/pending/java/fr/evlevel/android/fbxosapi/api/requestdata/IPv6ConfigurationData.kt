package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.IPv6Configuration

/**
 * Data sent to modify the IPv6 configuration.
 * @property ipv6Enabled general IPv6 on/off toggle
 * @property ipv6Firewall IPv6 firewall on/off toggle
 * @property delegations the delegations to modify
 */
data class IPv6ConfigurationData(
        val ipv6Enabled: Boolean,
        val ipv6Firewall: Boolean,
        val delegations: List<IPv6Configuration.Delegation>
)
