/*
 * Declares a function object that converts the presentation VPN server list into the analytics
 * VpnServerListData model.
 */
package networkapp.presentation.vpn.server.list.mapper

import networkapp.domain.analytics.vpn.model.VpnServerListData
import networkapp.presentation.vpn.server.list.model.VpnServerList

class VpnServerListToAnalytics : (VpnServerList) -> networkapp.domain.analytics.vpn.model.VpnServerListData {
    override fun invoke(list: VpnServerList): VpnServerListData = TODO()
}
