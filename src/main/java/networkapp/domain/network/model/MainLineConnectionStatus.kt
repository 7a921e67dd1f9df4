package networkapp.domain.network.model

/**
 * Both addresses are nullable, so callers must handle a line with only one address or with
 * neither.
 */
data class MainLineConnectionStatus(
    /**
     * The connection state
     */
    val state: State,
    /**
     * The IPv4 address
     */
    val ipv4: String?,
    /**
     * The IPv6 address
     */
    val ipv6: String?,
    /**
     * The connection media
     */
    val media: Media,
    /**
     * The download speed
     */
    val downloadRate: Rate,
    /**
     * The upload speed
     */
    val uploadRate: Rate
) {
    enum class State {
        GOING_UP,
        UP,
        GOING_DOWN,
        DOWN,
        UNKNOWN
    }

    enum class Media {
        ADSL,
        VDSL,
        XDSL,
        FTTH,
        BACKUP_4G,
        ETHERNET,
        UNKNOWN
    }

    /**
     * Nothing here enforces instant <= max or non-negative values, and no unit is fixed.
     */
    data class Rate(
        /**
         * The current speed
         */
        val instant: Double,
        /**
         * The maximum speed
         */
        val max: Double?
    )
}
