package networkapp.presentation.home.connection.log.mapper

import kotlin.comparisons.compareValues
import kotlin.Pair
import networkapp.presentation.home.connection.log.model.ConnectionLogTimeRange

class ConnectionLogToPresentation {
    /**
     * Sorts ascending on the key below, so the most recent ranges come first.
     */
    class ChronologicalOrderComparator : Comparator<Pair<ConnectionLogTimeRange, *>> {
        override fun compare(a: Pair<ConnectionLogTimeRange, *>, b: Pair<ConnectionLogTimeRange, *>): Int {
            return compareValues(getInvertedChronologicalOrder(a.first), getInvertedChronologicalOrder(b.first))
        }
    }

    companion object {
        /**
         * The fixed ranges map to 1 to 4. Other maps to its age in milliseconds, e.g. one day old
         * gives 86,400,000, so it sorts after ThisMonth.
         */
        private fun getInvertedChronologicalOrder(range: ConnectionLogTimeRange): Long {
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
