/*
 * Maps each DateGroupFinder slice one to one onto the matching ConnectionLogTimeRange; only Other
 * carries data, and its date value is wrapped in a java.util.Date so TimeRangeToItem can format it
 * as a month heading.
 */
package networkapp.presentation.home.connection.log.mapper

import common.domain.common.utils.DateGroupFinder
import common.domain.common.utils.DateGroupFinder.Slice
import java.util.Date
import networkapp.presentation.home.connection.log.model.ConnectionLogTimeRange

class TimeMapper : (DateGroupFinder.Slice) -> ConnectionLogTimeRange {

    override fun invoke(slice: DateGroupFinder.Slice): ConnectionLogTimeRange = when (slice) {
        Slice.ThisMonth -> ConnectionLogTimeRange.ThisMonth
        Slice.ThisWeek -> ConnectionLogTimeRange.ThisWeek
        Slice.Today -> ConnectionLogTimeRange.Today
        Slice.Yesterday -> ConnectionLogTimeRange.Yesterday
        is Slice.Other -> ConnectionLogTimeRange.Other(Date(slice.date))
    }
}
