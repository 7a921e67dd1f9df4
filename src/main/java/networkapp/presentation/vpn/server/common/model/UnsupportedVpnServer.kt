package networkapp.presentation.vpn.server.common.model

/**
 * A started VPN server of a protocol the app does not manage.
 */
enum class UnsupportedVpnServer {
    PPTP,
    IPSEC,
    OPENVPN_ROUTED,
    OPENVPN_BRIDGE
}
