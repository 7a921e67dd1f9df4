/*
 * Converts a raw log record of connection type into a domain Connection entry. The textual
 * connection name becomes a ConnectionType, the state goes through the shared state mapper, and
 * the timestamp is converted from seconds to milliseconds.
 */
package networkapp.data.home.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionLog
import networkapp.domain.home.model.ConnectionLogEntry
import java.util.concurrent.TimeUnit

internal class ConnectionConnectionLogToDomain : (ConnectionLog) -> ConnectionLogEntry.Connection {
    private val stateMapper = StateToDomain()

    override fun invoke(log: ConnectionLog): ConnectionLogEntry.Connection {
        val id = log.id
        // A missing conn value is treated as malformed and throws IllegalArgumentException, unlike
        // a missing state, which falls back to UNKNOWN.
        val connectionType = log.conn?.let {
            when (it) {
                "pppoa" -> ConnectionLogEntry.Connection.ConnectionType.Adsl56k
                "dgp_pub" -> ConnectionLogEntry.Connection.ConnectionType.Adsl
                "vdsl_pub" -> ConnectionLogEntry.Connection.ConnectionType.Vdsl
                "4G" -> ConnectionLogEntry.Connection.ConnectionType.Lte
                "backup_4g" -> ConnectionLogEntry.Connection.ConnectionType.LteBackup
                "ftth_pub" -> ConnectionLogEntry.Connection.ConnectionType.Ftth
                "lanwan_pub" -> ConnectionLogEntry.Connection.ConnectionType.Ethernet
                else -> {
                    // An unlisted name starting with vpn keeps its full text, so a name such as
                    // vpn1 becomes Vpn("vpn1"). Any other unlisted name becomes Unknown.
                    if (it.startsWith("vpn")) {
                        ConnectionLogEntry.Connection.ConnectionType.Vpn(it)
                    } else {
                        ConnectionLogEntry.Connection.ConnectionType.Unknown
                    }
                }
            }
        } ?: throw IllegalArgumentException("Missing connection type in connection log")
        val state = log.state?.let { stateMapper(it) } ?: ConnectionLogEntry.State.UNKNOWN
        // log.date is in seconds, so for example 5 becomes 5000 ms.
        val date = TimeUnit.SECONDS.toMillis(log.date)
        return ConnectionLogEntry.Connection(
            id,
            connectionType,
            state,
            date
        )
    }
}
