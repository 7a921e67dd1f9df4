/*
 * Declares a function object that turns the WireGuard section of the presentation list into a
 * parametric UI string.
 */
package networkapp.presentation.vpn.server.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi

import networkapp.presentation.vpn.server.list.model.VpnServerList

class VpnServerListToInfo : (VpnServerList.WireGuard) -> ParametricStringUi {
    override fun invoke(wireGuard: VpnServerList.WireGuard): ParametricStringUi = TODO()
}
