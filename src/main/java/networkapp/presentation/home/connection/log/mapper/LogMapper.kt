/*
 * Turns one date group, a slice paired with its merged log entries, into a log section. Entries
 * are sorted newest first and each becomes a Connected or Disconnected item, while the slice
 * becomes the section's time range. An entry is dropped when its connection type cannot be mapped
 * or its state is CONNECTING or UNKNOWN. The result is a Pair of ConnectionLogTimeRange and item
 * list, typed as Any?, or null when no item survives, so callers can discard empty groups.
 */
package networkapp.presentation.home.connection.log.mapper

import common.domain.common.utils.DateGroupFinder
import networkapp.domain.home.model.ConnectionLogEntry
import networkapp.domain.home.model.ConnectionLogMergedEntry
import networkapp.presentation.home.connection.log.model.ConnectionLog

class LogMapper : (Map.Entry<DateGroupFinder.Slice, List<ConnectionLogMergedEntry>>) -> Any? {

    val dateMapper = DateMapper()
    val connectionTypeMapper = ConnectionTypeMapper()
    val bandwidthMapper = BandwidthMapper()
    val timeMapper = TimeMapper()

    override fun invoke(entry: Map.Entry<DateGroupFinder.Slice, List<ConnectionLogMergedEntry>>): Any? {

        // sortedByDescending on startDate puts the latest entry first, and entries with equal
        // start dates keep their input order because the sort is stable.
        val logItems = entry.value.sortedByDescending { it.startDate }.mapNotNull { mergedEntry ->
            connectionTypeMapper(mergedEntry.connectionType)
                ?.let {
                    val date = dateMapper(mergedEntry)
                    when (mergedEntry.state) {
                        ConnectionLogEntry.State.CONNECTED -> ConnectionLog.Connected(
                            date,
                            mergedEntry.bandwidth?.let { bandwidth -> bandwidthMapper(bandwidth) },
                            it
                        )
                        ConnectionLogEntry.State.DISCONNECTED -> ConnectionLog.Disconnected(
                            date,
                            it
                        )
                        // CONNECTING and UNKNOWN entries produce no item and are removed by the
                        // filterNotNull below.
                        ConnectionLogEntry.State.CONNECTING -> null
                        ConnectionLogEntry.State.UNKNOWN -> null
                    }
                }
        }

        return timeMapper(entry.key).let {
            val connectionTypeFilteredItems = logItems
                .filterNotNull()
            if (connectionTypeFilteredItems.isNotEmpty()) {
                it to connectionTypeFilteredItems
            } else {
                null
            }
        }
    }
}
