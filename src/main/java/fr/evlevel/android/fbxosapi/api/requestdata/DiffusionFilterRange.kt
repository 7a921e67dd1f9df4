package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Builder for time-window queries. Times are epoch seconds, and the implementation truncates them
 * to the whole minute. Calling a setter again replaces its earlier value. sortByChannel and
 * sortByTime write the same key, so the last call wins. centeredOnTime, now and nowByChannel
 * overwrite bounds that minTimeStart, maxTimeStart, minTimeEnd or maxTimeEnd set earlier.
 */
interface DiffusionFilterRange : DiffusionFilterCommon {

    /**
     * Filter to get program centered around a given time (exactly on time is possible).
     *
     * @param time the time to find diffusion around
     * @return self to continue filter configuration
     */
    fun centeredOnTime(time: Long): DiffusionFilterRange

    /**
     * Filter to get all ongoing programs on every channel at the current time.
     *
     * @return self to continue filter configuration
     */
    fun nowByChannel(): DiffusionFilterRange

    /**
     * Minimum starting time.
     *
     * @param time the time in seconds
     * @return self to continue filter configuration
     */
    fun minTimeStart(time: Long): DiffusionFilterRange

    /**
     * Maximum starting time.
     *
     * @param time the time in seconds
     * @return self to continue filter configuration
     */
    fun maxTimeStart(time: Long): DiffusionFilterRange

    /**
     * Minimum ending time.
     *
     * @param time the time in seconds
     * @return self to continue filter configuration
     */
    fun minTimeEnd(time: Long): DiffusionFilterRange

    /**
     * Maximum ending time.
     *
     * @param time the time in seconds
     * @return self to continue filter configuration
     */
    fun maxTimeEnd(time: Long): DiffusionFilterRange

    /**
     * Filter by program format.
     *
     * @param id format identifier
     * @return self to continue filter configuration
     */
    fun format(id: Long): DiffusionFilterRange

    /**
     * Filter by free channel.
     *
     * @param id channel identifier (uuid)
     * @return self to continue filter configuration
     */
    fun freeChannel(id: String): DiffusionFilterRange

    /**
     * Filter by program genre.
     *
     * @param id genre identifier
     * @return self to continue filter configuration
     */
    fun genre(id: Long): DiffusionFilterRange

    /**
     * Filter on programs available on lolotov.
     *
     * @return self to continue filter configuration
     */
    fun onLolotov(): DiffusionFilterRange

    /**
     * Sort result after filter configuration is executed by channel number.
     *
     * @return self to continue filter configuration
     */
    fun sortByChannel(): DiffusionFilterRange

    /**
     * Sort result after filter configuration is executed by ending time.
     *
     * @return self to continue filter configuration
     */
    fun sortByTime(): DiffusionFilterRange

    /**
     * Filter to get programs that have not ended at the current time.
     *
     * @return self to continue filter configuration
     */
    fun now(): DiffusionFilterRange

}
