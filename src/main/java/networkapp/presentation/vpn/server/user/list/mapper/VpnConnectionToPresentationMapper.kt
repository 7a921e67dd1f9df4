/*
 * Converts a domain VPN server connection into the presentation connection model, turning the
 * connection date into a Date and joining the source address and port into one string.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import java.util.Date

import networkapp.domain.vpn.server.model.VpnServerConnection
import networkapp.presentation.vpn.server.common.model.VpnUserConnection

object VpnConnectionToPresentationMapper : (VpnServerConnection) -> VpnUserConnection {
    override fun invoke(connection: VpnServerConnection): VpnUserConnection {
        return with(connection) {
            VpnUserConnection(
                id,
                rates.upload,
                rates.download,
                Date(connectionDate),
                (localIp ?: ""),
                "$srcIp:$srcPort",
            )
        }
    }
}
