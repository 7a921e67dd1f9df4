package networkapp.domain.vpn.server.model

/**
 * A VPN server user: its login, reserved IP (if any) and type.
 */
data class VpnServerUser(
    val name: String,
    val ipReservation: String?,
    val type: Type
) {
    enum class Type {
        STANDARD,
        WIREGUARD
    }
}
