package networkapp.domain.vpn.server.model

/**
 * Details of a VPN server user: user itself and it's connection (if any)
 * */
data class VpnServerUserDetails(
    val user: VpnServerUser,
    val connection: VpnServerConnection?
)
