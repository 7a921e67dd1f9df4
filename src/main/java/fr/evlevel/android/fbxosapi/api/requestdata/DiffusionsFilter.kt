/*
 * Builds the query parameters for a diffusion listing as string key/value pairs. The class is
 * itself a HashMap, and each builder method writes one or two keys, then returns the same object.
 * A single instance implements both the range and prime-time interfaces, so calls chain through
 * either one. A later write to a key replaces the earlier value.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.requestdata.DiffusionFilterPrimeTime.PrimeTimePart
import java.util.Calendar
import java.util.GregorianCalendar

class DiffusionsFilter : HashMap<String, String>(), DiffusionFilterRange, DiffusionFilterPrimeTime {


    /**
     * Clears seconds and milliseconds, so 1700000125 becomes 1700000100, the start of that minute.
     */
    private fun getAlignedTimestamp(seconds: Long): Long {
        val calendar = GregorianCalendar()
        calendar.timeInMillis = seconds * 1000
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * Like the other time setters, this overwrites any start or end bound already set for its key,
     * including one set by centeredOnTime or primeTime.
     */
    override fun minTimeStart(time: Long): DiffusionFilterRange {
        put("filter_min_time_start", getAlignedTimestamp(time).toString())
        return this
    }

    override fun maxTimeStart(time: Long): DiffusionFilterRange {
        put("filter_max_time_start", getAlignedTimestamp(time).toString())
        return this
    }

    override fun minTimeEnd(time: Long): DiffusionFilterRange {
        put("filter_min_time_end", getAlignedTimestamp(time).toString())
        return this
    }

    override fun maxTimeEnd(time: Long): DiffusionFilterRange {
        put("filter_max_time_end", getAlignedTimestamp(time).toString())
        return this
    }

    /**
     * Returns the concrete type, which fits the return type of both interfaces.
     */
    override fun format(id: Long): DiffusionsFilter {
        put("filter_format_id", id.toString())
        return this
    }

    override fun freeChannel(id: String): DiffusionsFilter {
        put("filter_free_channel_uuid", id)
        return this
    }

    override fun genre(id: Long): DiffusionsFilter {
        put("filter_genre_id", id.toString())
        return this
    }

    override fun onLolotov(): DiffusionsFilter {
        // The flag is only ever written as "1"; no builder method here removes it.
        put("filter_lolotov_enabled", "1")
        return this
    }

    override fun sortByChannel(): DiffusionsFilter {
        // sortByChannel and sortByTime share the order key, so the last call wins.
        put("order", "free_channel_number_order")
        return this
    }

    override fun sortByTime(): DiffusionsFilter {
        put("order", "time_end_order")
        return this
    }

    /**
     * Returns this map itself, not a copy, so later builder calls still change it.
     */
    override fun asFilter(): DiffusionsFilter {
        return this
    }

    /**
     * Uses one aligned minute as both the lowest end and the highest start, which selects
     * diffusions that span that moment.
     */
    override fun centeredOnTime(time: Long): DiffusionFilterRange {
        val alignedTime = getAlignedTimestamp(time).toString()
        put("filter_min_time_end", alignedTime)
        put("filter_max_time_start", alignedTime)
        return this
    }

    override fun nowByChannel(): DiffusionFilterRange {
        // The minute is computed once, so both bounds get the same value.
        val date = getAlignedTimestamp(System.currentTimeMillis() / 1000)
        sortByChannel()
        maxTimeStart(date)
        return minTimeEnd(date)
    }

    override fun now(): DiffusionFilterRange {
        return minTimeEnd(getAlignedTimestamp(System.currentTimeMillis() / 1000))
    }

    /**
     * Bounds starts to the whole calendar day of dateInSec in the default time zone. For example,
     * at UTC 1700000125 gives a minimum of 1699920000 and a maximum of 1700006340 (23:59:00).
     */
    override fun primeTime(dateInSec: Long, part: PrimeTimePart): DiffusionFilterPrimeTime {
        // Set it according to part
        put("filter_prime_time_type", part.primeTimeValue.toString())
        val calendar = GregorianCalendar()
        calendar.timeInMillis = dateInSec * 1000
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        put("filter_min_time_start", (calendar.timeInMillis / 1000).toString())
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        put("filter_max_time_start", (calendar.timeInMillis / 1000).toString())
        return this
    }

}
