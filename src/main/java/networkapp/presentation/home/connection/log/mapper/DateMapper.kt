/*
 * Turns a merged log entry's start timestamp and optional end timestamp into a presentation date:
 * a Period when an end exists, otherwise a Since. Each timestamp becomes a Date paired with the
 * time range that EventDateTimeRangeMapper assigns to it.
 */
package networkapp.presentation.home.connection.log.mapper

import java.util.Date
import networkapp.domain.home.model.ConnectionLogMergedEntry
import networkapp.presentation.home.connection.log.model.ConnectionLog

class DateMapper : (ConnectionLogMergedEntry) -> ConnectionLog.ConnectionDate {
    private val rangeMapper = EventDateTimeRangeMapper()

    override fun invoke(entry: ConnectionLogMergedEntry): ConnectionLog.ConnectionDate {
        val start = entry.startDate
        val startRange = rangeMapper.invoke(start)
        val end = entry.endDate

        // A null end yields a Since that holds the start only, and the end range is computed only
        // when an end exists.
        return if (end != null) {
            val endRange = rangeMapper.invoke(end)

            ConnectionLog.ConnectionDate.Period(
                start = ConnectionLog.ConnectionDate.EventDate(
                    range = startRange,
                    date = Date(start)
                ),
                end = ConnectionLog.ConnectionDate.EventDate(
                    range = endRange,
                    date = Date(end)
                )
            )
        } else {
            ConnectionLog.ConnectionDate.Since(
                since = ConnectionLog.ConnectionDate.EventDate(date = Date(start), range = startRange)
            )
        }
    }
}
