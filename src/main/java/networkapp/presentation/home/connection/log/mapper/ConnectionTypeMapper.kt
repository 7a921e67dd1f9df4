/*
 * Maps each domain connection type to its presentation counterpart and sorts it into a group:
 * Adsl, Adsl56k, Ethernet, Ftth and Vdsl become Main; Lte, LteBackup and Vpn become Secondary;
 * Unknown stays Unknown.
 */
package networkapp.presentation.home.connection.log.mapper

import networkapp.domain.home.model.ConnectionLogEntry
import networkapp.presentation.home.connection.log.model.ConnectionLog

class ConnectionTypeMapper : (ConnectionLogEntry.Connection.ConnectionType) -> ConnectionLog.ConnectionType {
    override fun invoke(type: ConnectionLogEntry.Connection.ConnectionType): ConnectionLog.ConnectionType =
        when (type) {
            ConnectionLogEntry.Connection.ConnectionType.Adsl -> ConnectionLog.ConnectionType.Main.Adsl

            ConnectionLogEntry.Connection.ConnectionType.Adsl56k -> ConnectionLog.ConnectionType.Main.Adsl56k

            ConnectionLogEntry.Connection.ConnectionType.Ethernet -> ConnectionLog.ConnectionType.Main.Ethernet

            ConnectionLogEntry.Connection.ConnectionType.Ftth -> ConnectionLog.ConnectionType.Main.Ftth

            ConnectionLogEntry.Connection.ConnectionType.Lte -> ConnectionLog.ConnectionType.Secondary.Lte

            ConnectionLogEntry.Connection.ConnectionType.LteBackup -> ConnectionLog.ConnectionType.Secondary.LteBackup

            ConnectionLogEntry.Connection.ConnectionType.Vdsl -> ConnectionLog.ConnectionType.Main.Vdsl

            is ConnectionLogEntry.Connection.ConnectionType.Vpn -> ConnectionLog.ConnectionType.Secondary.Vpn(type.name)

            ConnectionLogEntry.Connection.ConnectionType.Unknown -> ConnectionLog.ConnectionType.Unknown
        }
}
