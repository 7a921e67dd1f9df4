package networkapp.domain.device.wps.model

/**
 * WPS state of the box: whether WPS is enabled, where pairing stands, and the session it refers to.
 */
data class WpsState(
    val isEnabled: Boolean,
    val status: Status,
    val startedSessionId: Long? = null
) {
    enum class Status {
        READY,
        PAIRING,
        PAIRING_EXPIRED,
        UNKNOWN,
        WIFI_DISABLED,
        WIFI_BOOTING,
        SUCCESS
    }
}

typealias WPSStatus = WpsState.Status
