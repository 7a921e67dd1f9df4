/*
 * Describes the VPN server's settings, including its allowed port range and WireGuard options,
 * which are null when absent.
 */
package networkapp.domain.vpn.server.model

data class VpnServerConfiguration(
    val isEnabled: Boolean,
    val type: VpnServerType,
    val port: Int,
    val maxPort: Int,
    val minPort: Int,
    val wireGuardConfiguration: WireGuardConfiguration?
) {
    /** Supported options of the WireGuard server. */
    data class WireGuardConfiguration(
        val mtu: Int
    )
}
