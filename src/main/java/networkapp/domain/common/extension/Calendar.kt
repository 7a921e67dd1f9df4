/*
 * Gives the seconds elapsed since midnight of a calendar's day, leaving the receiver unchanged.
 */
package networkapp.domain.common.extension

import java.util.Calendar

fun Calendar.secondsSinceStartOfDay(): Long {
    val currentTimeMillis = timeInMillis
    val calendar = clone() as Calendar
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)

    val startOfDayMillis = calendar.timeInMillis

    // For example, 01:02:03 gives 3723.
    return (currentTimeMillis - startOfDayMillis) / 1000
}
