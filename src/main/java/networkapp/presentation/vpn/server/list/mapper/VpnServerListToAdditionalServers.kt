/*
 * Maps a domain VPN server to a presentation marker for a running server type other than
 * WireGuard, or to null otherwise.
 */
package networkapp.presentation.vpn.server.list.mapper

import networkapp.domain.vpn.server.model.VpnServer
import networkapp.domain.vpn.server.model.VpnServerType
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer

class VpnServerListToAdditionalServers : (VpnServer) -> UnsupportedVpnServer? {

    /**
     * Only STARTED servers yield a marker and any other state gives null. WireGuard gives null
     * because it has its own section, and Unknown has no marker. Example: a started Ipsec server
     * gives IPSEC, and a stopping one gives null.
     */
    override fun invoke(server: VpnServer): UnsupportedVpnServer? = if (server.state == VpnServer.State.STARTED) {
        when (server.type) {
            VpnServerType.Pptp -> UnsupportedVpnServer.PPTP
            VpnServerType.Openvpn.Bridge -> UnsupportedVpnServer.OPENVPN_BRIDGE
            VpnServerType.Openvpn.Routed -> UnsupportedVpnServer.OPENVPN_ROUTED
            VpnServerType.Ipsec -> UnsupportedVpnServer.IPSEC
            VpnServerType.Wireguard, VpnServerType.Unknown -> null
        }
    } else {
        null
    }
}
