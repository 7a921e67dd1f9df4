package networkapp.domain.device.wps.model

/**
 * A BSS of the box on which a WPS session can be started.
 */
data class WpsCandidate(
    val bssid: String,
    val isWpsEnabled: Boolean,
    val band: Band,
    val isAvailable: Boolean,
    val isReady: Boolean
) {
    enum class Band { _2_4G, _5G, _6G, UNKNOWN }
}
