/*
 * Copies the up and down values of a domain log link bandwidth into the presentation connected-log
 * bandwidth, field for field, without converting them.
 */
package networkapp.presentation.home.connection.log.mapper

import networkapp.domain.home.model.ConnectionLogEntry
import networkapp.presentation.home.connection.log.model.ConnectionLog

class BandwidthMapper : (ConnectionLogEntry.Link.Bandwidth) -> ConnectionLog.Connected.Bandwidth {

    override fun invoke(bandwidth: ConnectionLogEntry.Link.Bandwidth): ConnectionLog.Connected.Bandwidth =
        ConnectionLog.Connected.Bandwidth(
            up = bandwidth.up,
            down = bandwidth.down
        )
}
