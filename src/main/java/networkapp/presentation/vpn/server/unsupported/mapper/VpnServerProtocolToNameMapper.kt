/*
 * Turns an UnsupportedVpnServer into a displayable name: each of the four protocols maps to its
 * own string resource, wrapped in a ParametricStringUi with no arguments.
 */
package networkapp.presentation.vpn.server.unsupported.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer

class VpnServerProtocolToNameMapper :
    (UnsupportedVpnServer) -> ParametricStringUi {
    override fun invoke(protocol: UnsupportedVpnServer): ParametricStringUi {
        // The when has no else, so adding a protocol to UnsupportedVpnServer stops compilation
        // here until it gets a name.
        val nameRes = when (protocol) {
            UnsupportedVpnServer.PPTP -> R.string.vpn_server_protocol_pptp
            UnsupportedVpnServer.IPSEC -> R.string.vpn_server_protocol_ipsec
            UnsupportedVpnServer.OPENVPN_ROUTED -> R.string.vpn_server_protocol_openvpn_routed
            UnsupportedVpnServer.OPENVPN_BRIDGE -> R.string.vpn_server_protocol_openvpn_bridge
        }
        return ParametricStringUi(ParametricStringUi.StringResource(nameRes), emptyList(), false)
    }
}
