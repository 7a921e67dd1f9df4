package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Builder for prime-time queries. Each setter returns this interface, so range setters such as
 * minTimeStart stay unreachable in a chain.
 */
interface DiffusionFilterPrimeTime : DiffusionFilterCommon {
    /**
     * primeTimeValue is written as filter_prime_time_type: 1 for the first part, 2 for the second.
     */
    enum class PrimeTimePart(val primeTimeValue: Int) {
        first(1),
        second(2)
    }

    /**
     * Filter by a date and a period in prime time for this day.
     *
     * @param dateInSec the date in seconds to patch with prime time
     * @param part filter first/second part of prime time
     * @return self to continue filter configuration
     */
    fun primeTime(dateInSec: Long, part: PrimeTimePart): DiffusionFilterPrimeTime

    /**
     * Filter by program format.
     *
     * @param id format identifier
     * @return self to continue filter configuration
     */
    fun format(id: Long): DiffusionFilterPrimeTime

    /**
     * Filter by free channel.
     *
     * @param id channel identifier (uuid)
     * @return self to continue filter configuration
     */
    fun freeChannel(id: String): DiffusionFilterPrimeTime

    /**
     * Filter by program genre.
     *
     * @param id genre identifier
     * @return self to continue filter configuration
     */
    fun genre(id: Long): DiffusionFilterPrimeTime

    /**
     * Filter on programs available on lolotov.
     *
     * @return self to continue filter configuration
     */
    fun onLolotov(): DiffusionFilterPrimeTime

    /**
     * Sort result after filter configuration is executed by channel number.
     *
     * @return self to continue filter configuration
     */
    fun sortByChannel(): DiffusionFilterPrimeTime

    /**
     * Sort result after filter configuration is executed by ending time.
     *
     * @return self to continue filter configuration
     */
    fun sortByTime(): DiffusionFilterPrimeTime
}
