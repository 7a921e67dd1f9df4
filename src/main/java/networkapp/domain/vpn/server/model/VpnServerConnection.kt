/*
 * Describes one client connection to a VPN server, with transfer rates and optional source and
 * local addresses.
 */
package networkapp.domain.vpn.server.model

data class VpnServerConnection(
    val id: String,
    val vpnServerId: String,
    val userName: String,
    val isAuthenticated: Boolean,
    val connectionDate: Long,
    val rates: Rates,
    val srcIp: String?,
    val srcPort: Int,
    val localIp: String?
) {

    data class Rates(
        val download: Long,
        val upload: Long
    )
}
