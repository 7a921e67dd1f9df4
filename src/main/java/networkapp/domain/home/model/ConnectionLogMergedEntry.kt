/*
 * Holds one merged connection span: its state, start, optional end, bandwidth and connection type.
 */
package networkapp.domain.home.model

data class ConnectionLogMergedEntry(
    val state: ConnectionLogEntry.State,
    val startDate: Long,
    val endDate: Long?,
    val bandwidth: ConnectionLogEntry.Link.Bandwidth?,
    val connectionType: ConnectionLogEntry.Connection.ConnectionType
)
