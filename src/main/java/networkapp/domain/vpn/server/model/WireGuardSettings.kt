/*
 * Bundles a WireGuard server configuration with its recommended MTU and a port-change risk flag.
 */
package networkapp.domain.vpn.server.model

data class WireGuardSettings(
    val configuration: VpnServerConfiguration,
    val recommendedMtu: Int,
    val isPortChangeRisky: Boolean
)
