/*
 * Converts date-sliced merged log entries into an ordered map from time range to displayable logs.
 * Each slice entry goes through LogMapper, null results are dropped, and the rest are sorted by
 * ChronologicalOrderComparator; toMap keeps that sorted order in the returned map.
 */
package networkapp.presentation.home.connection.log.mapper

import common.domain.common.utils.DateGroupFinder
import kotlin.comparisons.compareValues
import kotlin.Pair
import networkapp.domain.home.model.ConnectionLogMergedEntry
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.model.ConnectionLogTimeRange

class ConnectionLogToPresentation {
    private val logMapper = LogMapper()

    /**
     * Each slice becomes its time range with its displayable logs (empty slices are dropped), most
     * recent range first.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(log: Map<DateGroupFinder.Slice, List<ConnectionLogMergedEntry>>): Map<ConnectionLogTimeRange, List<ConnectionLog>> =
        log.entries.mapNotNull { logMapper(it) as Pair<ConnectionLogTimeRange, List<ConnectionLog>>? }
            .sortedWith(ChronologicalOrderComparator())
            .toMap()

    class ChronologicalOrderComparator : Comparator<Pair<ConnectionLogTimeRange, *>> {
        override fun compare(a: Pair<ConnectionLogTimeRange, *>, b: Pair<ConnectionLogTimeRange, *>): Int {
            // Sorts ascending on the inverted-order key, so a smaller key means a more recent
            // range and comes first.
            return compareValues(getInvertedChronologicalOrder(a.first), getInvertedChronologicalOrder(b.first))
        }
    }

    companion object {
        private fun getInvertedChronologicalOrder(range: ConnectionLogTimeRange): Long {
            // Named ranges get fixed keys 1 to 4, from Today to ThisMonth. Other uses its age in
            // milliseconds, so a range dated 10 days ago gives about 864000000 and older Other
            // ranges come later.
            return when (range) {
                ConnectionLogTimeRange.Today -> 1L
                ConnectionLogTimeRange.Yesterday -> 2L
                ConnectionLogTimeRange.ThisWeek -> 3L
                ConnectionLogTimeRange.ThisMonth -> 4L
                is ConnectionLogTimeRange.Other ->
                    System.currentTimeMillis() - range.date.time

            }
        }
    }
}
