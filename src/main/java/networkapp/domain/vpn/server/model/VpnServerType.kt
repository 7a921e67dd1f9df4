/*
 * Closed set of VPN server kinds as singleton objects, so a when over VpnServerType can cover each
 * case without an else branch.
 */
package networkapp.domain.vpn.server.model

/**
 * VPN server type.
 * */
sealed interface VpnServerType {
    data object Ipsec : VpnServerType
    data object Pptp : VpnServerType

    sealed interface Openvpn : VpnServerType {
        data object Routed : VpnServerType
        data object Bridge : VpnServerType
    }

    data object Wireguard : VpnServerType
    data object Unknown : VpnServerType
}
