/*
 * Holds one WPS session's id, start time and status, which is either ACTIVE or one of four
 * outcomes.
 */
package networkapp.domain.device.model

data class WpsSession(
    val id: Long,
    val status: WpsSession.Status,
    val startDate: Long
) {

    enum class Status {
        ERROR,
        TIMEOUT,
        SUCCESS,
        CANCELED,
        ACTIVE
    }
}
