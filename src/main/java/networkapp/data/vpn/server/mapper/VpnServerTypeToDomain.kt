/*
 * Translates the API server type, using the server name only for OpenVPN, into the domain server
 * type; a null type falls back to Unknown.
 */
package networkapp.data.vpn.server.mapper

import fr.evlevel.android.fbxosapi.api.entity.VPNServer

import networkapp.domain.vpn.server.model.VpnServerType

internal object VpnServerTypeToDomain : (VPNServer.Type?, String) -> VpnServerType {

    override fun invoke(type: VPNServer.Type?, name: String): VpnServerType = when (type) {
        VPNServer.Type.pptp -> VpnServerType.Pptp
        // Names are matched exactly, so "openvpn_routed" gives Routed, "openvpn_bridge" gives
        // Bridge, and any other name gives Unknown.
        VPNServer.Type.openvpn -> when (name) {
            "openvpn_routed" -> VpnServerType.Openvpn.Routed
            "openvpn_bridge" -> VpnServerType.Openvpn.Bridge
            else -> VpnServerType.Unknown
        }
        VPNServer.Type.ipsec -> VpnServerType.Ipsec
        VPNServer.Type.wireguard -> VpnServerType.Wireguard
        null -> VpnServerType.Unknown
    }
}
