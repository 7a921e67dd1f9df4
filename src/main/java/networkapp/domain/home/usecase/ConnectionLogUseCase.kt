/*
 * Merges the repository's raw connection log into connection spans grouped by date slice. Entries
 * are sorted by date, with ties broken by state priority, and then walked once. Link entries are
 * remembered, and each connection closes the pending span and starts a new one with the last
 * link's bandwidth.
 */
package networkapp.domain.home.usecase

import common.domain.common.utils.DateGroupFinder
import networkapp.data.home.repository.ConnectionLogRepositoryImpl
import networkapp.domain.home.model.ConnectionLogEntry
import networkapp.domain.home.model.ConnectionLogMergedEntry

class ConnectionLogUseCase(private val repository: ConnectionLogRepositoryImpl) {

    /**
     * Tie-break rank: at equal dates, DISCONNECTED (0) sorts before CONNECTING (3).
     */
    private fun statePriority(entry: ConnectionLogEntry): Int = when (entry.state) {
        ConnectionLogEntry.State.DISCONNECTED -> 0
        ConnectionLogEntry.State.CONNECTED -> 1
        ConnectionLogEntry.State.UNKNOWN -> 2
        ConnectionLogEntry.State.CONNECTING -> 3
    }

    suspend fun getConnectionLog(id: String): MutableMap<DateGroupFinder.Slice, MutableList<ConnectionLogMergedEntry>> {

        fun putLog(
            finder: DateGroupFinder,
            map: MutableMap<DateGroupFinder.Slice, MutableList<ConnectionLogMergedEntry>>,
            entry: ConnectionLogMergedEntry
        ) {
            // Open spans are grouped by start date, closed spans by end date.
            val date = finder.whenIsThis(entry.endDate ?: entry.startDate)
            // Creates the slice's list on its first entry.
            map[date]?.add(entry) ?: run { map[date] = mutableListOf(entry) }
        }

        val log = mutableMapOf<DateGroupFinder.Slice, MutableList<ConnectionLogMergedEntry>>()
        // Pending span, stored only once the next connection supplies its end date.
        var copy: ConnectionLogMergedEntry? = null
        // Never cleared, so bandwidth may come from any earlier link.
        var linkEntry: ConnectionLogEntry.Link? = null
        val finder = DateGroupFinder()
        // Stable sort: entries sharing a date stay ordered by state priority
        repository.getConnectionLog(id).sortedBy { statePriority(it) }.sortedBy { it.date }.forEach { entry ->
            when (entry) {
                is ConnectionLogEntry.Connection -> {
                    // A new connection closes the previous one
                    copy?.also { putLog(finder, log, it.copy(endDate = entry.date)) }

                    val connectionType = entry.connectionType
                    val connectionTypeNeedBandwidth = when (connectionType) {
                        ConnectionLogEntry.Connection.ConnectionType.Adsl, ConnectionLogEntry.Connection.ConnectionType.Adsl56k, ConnectionLogEntry.Connection.ConnectionType.Vdsl, ConnectionLogEntry.Connection.ConnectionType.LteBackup -> true
                        else -> false
                    }
                    // Bandwidth is kept only when both the connection type and the link type are
                    // listed; otherwise it is null.
                    val bandwidth = if (connectionTypeNeedBandwidth) when (linkEntry?.linkType) {
                        ConnectionLogEntry.Link.LinkType.ADSL, ConnectionLogEntry.Link.LinkType.VDSL, ConnectionLogEntry.Link.LinkType.BACKUP_4G -> linkEntry?.bandWidth
                        else -> null
                    } else null

                    copy = ConnectionLogMergedEntry(entry.state, entry.date, null, bandwidth, connectionType)
                }
                is ConnectionLogEntry.Link -> linkEntry = entry
            }
        }
        // The last span stays open with a null end date, and an empty log returns an empty map.
        copy?.also { putLog(finder, log, it) }

        return log
    }
}
