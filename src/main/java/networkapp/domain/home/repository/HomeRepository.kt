package networkapp.domain.home.repository

/**
 * Both accessors are plain calls, unlike the suspending DeviceReadRepository methods.
 */
interface HomeRepository {
    /**
     * Set the home nav display number value
     *
     * @param value the display number
     */
    fun setHomeDisplayCount(value: Int)

    /**
     * Get the home nav display number value
     *
     * @return display number
     */
    fun getHomeDisplayCount(): Int
}
