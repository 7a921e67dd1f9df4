/*
 * Presentation model of the VPN server screen: one WireGuard section plus the set of other running
 * server types. The WireGuard state is either transient while starting or stopping, or stable.
 * Only the started state carries data: an optional oldest connection date and the connection
 * count.
 */
package networkapp.presentation.vpn.server.list.model

import java.util.Date

import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer
import networkapp.presentation.vpn.server.common.model.WireGuardUser

data class VpnServerList(
    val wireGuard: WireGuard,
    val additionalVpnServers: Set<UnsupportedVpnServer>
) {
    data class WireGuard(
        val id: String,
        val state: State,
        val users: ArrayList<WireGuardUser>,
        val isEnabled: Boolean
    ) {
        sealed interface State {
            sealed interface Transient : State {
                data object Starting : Transient
                data object Stopping : Transient
            }

            sealed interface Stable : State {
                /**
                 * The date is null when the domain list gives no oldest connection date.
                 */
                data class Started(
                    val date: Date?,
                    val connectionCount: Int
                ) : Stable

                data object Stopped : Stable
                data object Error : Stable
            }
        }
    }
}
