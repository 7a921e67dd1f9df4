package fr.evlevel.lib.core.extension.core

import java.util.Calendar

/**
 * Seconds elapsed between the begin of day and this date
 */
fun Calendar.secondsSinceStartOfDay(): Long {
    val currentTimeInMillis = this.timeInMillis
    // Works on a clone so this Calendar is unchanged; milliseconds are kept, so 10:00:00.750 gives
    // 36000.
    return with(clone() as Calendar) {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        (currentTimeInMillis - this.timeInMillis) / 1000
    }
}
