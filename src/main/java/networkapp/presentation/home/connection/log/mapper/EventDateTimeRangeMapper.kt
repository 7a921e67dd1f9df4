/*
 * Converts a timestamp in milliseconds into an event date's TimeRange by asking DateGroupFinder
 * which slice it falls in and mapping each slice to one constant; Today, Yesterday and ThisWeek
 * keep their own value, while ThisMonth and Other both give OTHER.
 */
package networkapp.presentation.home.connection.log.mapper

import common.domain.common.utils.DateGroupFinder
import common.domain.common.utils.DateGroupFinder.Slice
import networkapp.presentation.home.connection.log.model.ConnectionLog

class EventDateTimeRangeMapper : (Long) -> ConnectionLog.ConnectionDate.EventDate.TimeRange {

    val dateRangeFinder = DateGroupFinder()

    override fun invoke(dateMillis: Long): ConnectionLog.ConnectionDate.EventDate.TimeRange =
        when (val range = dateRangeFinder.whenIsThis(dateMillis)) {
            Slice.ThisMonth -> ConnectionLog.ConnectionDate.EventDate.TimeRange.OTHER
            Slice.ThisWeek -> ConnectionLog.ConnectionDate.EventDate.TimeRange.THIS_WEEK
            Slice.Today -> ConnectionLog.ConnectionDate.EventDate.TimeRange.TODAY
            Slice.Yesterday -> ConnectionLog.ConnectionDate.EventDate.TimeRange.YESTERDAY
            is Slice.Other -> ConnectionLog.ConnectionDate.EventDate.TimeRange.OTHER
        }

}
