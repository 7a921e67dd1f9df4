/*
 * Immutable DHCP values in which the gateway, netmask, range bounds and DNS servers are plain
 * strings.
 */
package networkapp.domain.network.model

data class DhcpConfiguration(
        val isEnabled: Boolean,
        val gatewayIp: String,
        val netmask: String,
        val startIp: String,
        val endIp: String,
        val dnsServers: List<String>
)
