package networkapp.domain.device.wps.model

/**
 * A WPS pairing session of the box.
 */
data class WpsSession(
    val id: Long,
    val status: Status,
    val startDate: Long
) {
    enum class Status {
        ACTIVE,
        SUCCESS,
        CANCELED,
        TIMEOUT,
        ERROR
    }
}
