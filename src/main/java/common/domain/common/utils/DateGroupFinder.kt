/*
 * Classifies a timestamp against the current clock as Today, Yesterday, ThisWeek, ThisMonth or
 * Other. The checks run in that order, so the earliest match wins. Both methods reuse the two
 * Calendar fields as scratch space, so each check rewrites them before comparing.
 */
package common.domain.common.utils

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Sorts a timestamp into a time slice relative to the current time.
 */
class DateGroupFinder(locale: Locale = Locale.getDefault()) {
    sealed interface Slice {
        data object Today : Slice
        data object Yesterday : Slice
        data object ThisWeek : Slice
        data object ThisMonth : Slice
        data class Other(val date: Long) : Slice
    }

    val referenceDate: Calendar = Calendar.getInstance(locale)
    val inputDate: Calendar = Calendar.getInstance(locale)

    /**
     * Same calendar day means equal YEAR and DAY_OF_YEAR, and both fields keep the given instants
     * afterwards.
     */
    fun isToday(input: Long, now: Long): Boolean {
        referenceDate.timeInMillis = now
        inputDate.timeInMillis = input
        return inputDate.get(YEAR) == referenceDate.get(YEAR) &&
            inputDate.get(DAY_OF_YEAR) == referenceDate.get(DAY_OF_YEAR)
    }
    fun whenIsThis(date: Long): Slice {
        val now = System.currentTimeMillis()
        if (isToday(date, now)) {
            return Slice.Today
        }

        referenceDate.timeInMillis = now
        inputDate.timeInMillis = date
        // Exactly 24 hours back: with now at noon on the 10th, any input on the 9th matches.
        val yesterdayTime = now - TimeUnit.DAYS.toMillis(1)
        if (isToday(date, yesterdayTime)) {
            return Slice.Yesterday
        }

        // Reset here because the isToday call above left referenceDate at yesterdayTime.
        referenceDate.timeInMillis = now
        inputDate.timeInMillis = date
        // weekYear keeps a week that spans New Year together, and week starts follow the
        // constructor's locale.
        if (inputDate.weekYear == referenceDate.weekYear &&
            inputDate.get(WEEK_OF_YEAR) == referenceDate.get(WEEK_OF_YEAR)
        ) {
            return Slice.ThisWeek
        }

        referenceDate.timeInMillis = now
        inputDate.timeInMillis = date
        if (inputDate.get(YEAR) == referenceDate.get(YEAR) &&
            inputDate.get(MONTH) == referenceDate.get(MONTH)
        ) {
            return Slice.ThisMonth
        }

        // Truncates to midnight on the first of the month, so March 17 14:30 becomes March 1
        // 00:00.
        val inputRearDate = Calendar.getInstance()
        inputRearDate.timeInMillis = inputDate.timeInMillis
        inputRearDate.set(MILLISECOND, 0)
        inputRearDate.set(SECOND, 0)
        inputRearDate.set(MINUTE, 0)
        inputRearDate.set(HOUR_OF_DAY, 0)
        inputRearDate.set(DATE, 1)
        return Slice.Other(
            date = inputRearDate.timeInMillis
        )
    }
}
