/*
 * Builds the presentation server list from the domain list. The WireGuard server supplies the main
 * section's state, users and enabled flag, and each started server of another type becomes an
 * unsupported-server marker. Both mappers are created once per instance and reused on each call.
 */
package networkapp.presentation.vpn.server.list.mapper

import java.util.Date

import networkapp.domain.vpn.server.model.VpnServer
import networkapp.domain.vpn.server.model.VpnServerList as DomainVpnServerList
import networkapp.domain.vpn.server.model.VpnServerType
import networkapp.presentation.vpn.server.list.model.VpnServerList

class VpnServerListToPresentation : (DomainVpnServerList) -> VpnServerList {

    /**
     * Returns a marker or null for each server, and mapNotNull below drops the nulls.
     */
    val additionalServersMapper = VpnServerListToAdditionalServers()
    val deviceMapper = WireGuardUserToPresentation()

    override fun invoke(list: DomainVpnServerList): VpnServerList {
        // The domain list must hold a WireGuard server, or error throws IllegalStateException.
        // Only the first match is used.
        val server = list.servers.firstOrNull { it.type == VpnServerType.Wireguard } ?: error("No wire guard server found")
        // UNKNOWN and ERROR both collapse to Stable.Error, and only Started carries data.
        val state = when (server.state) {
            VpnServer.State.STARTING -> VpnServerList.WireGuard.State.Transient.Starting
            // The date stays null when there is no oldest connection or it has no connection date.
            VpnServer.State.STARTED -> VpnServerList.WireGuard.State.Stable.Started(list.wireGuardOldestConnection?.connectionDate?.let { Date(it) }, server.connectionCount)
            VpnServer.State.STOPPING -> VpnServerList.WireGuard.State.Transient.Stopping
            VpnServer.State.STOPPED -> VpnServerList.WireGuard.State.Stable.Stopped
            VpnServer.State.UNKNOWN, VpnServer.State.ERROR -> VpnServerList.WireGuard.State.Stable.Error
        }
        return VpnServerList(
            wireGuard = VpnServerList.WireGuard(
                id = server.id,
                state = state,
                users = ArrayList(list.wireGuardUsers.map(deviceMapper)),
                isEnabled = list.wireGuardConfiguration.isEnabled
            ),
            additionalVpnServers = list.servers.mapNotNull(additionalServersMapper).toSet()
        )
    }
}
