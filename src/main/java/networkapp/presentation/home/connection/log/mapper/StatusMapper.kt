/*
 * Picks the status badge of a log item: Connected gets the connected label with colorOk and
 * colorOnOk, and Disconnected gets the disconnected label with colorError and colorOnError.
 */
package networkapp.presentation.home.connection.log.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.model.LogItem

class StatusMapper : (ConnectionLog) -> LogItem.Status {

    /**
     * With no else branch, each new ConnectionLog subtype needs its own case here.
     */
    override fun invoke(log: ConnectionLog): LogItem.Status = when (log) {
        is ConnectionLog.Connected ->
            LogItem.Status(
                R.string.connection_log_state_connected,
                R.attr.colorOk,
                R.attr.colorOnOk,
            )
        is ConnectionLog.Disconnected ->
            LogItem.Status(
                R.string.connection_log_state_disconnected,
                R.attr.colorError,
                R.attr.colorOnError,
            )
    }
}
