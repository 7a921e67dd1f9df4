/*
 * Describes one WPS pairing target by its BSSID and radio band, with separate enabled, available
 * and ready flags.
 */
package networkapp.domain.device.model

data class WpsCandidate(
    val bssid: String,
    val isWpsEnabled: Boolean,
    val band: Band,
    val isAvailable: Boolean,
    val isReady: Boolean
) {
    enum class Band {
        _2_4G,
        _5G,
        _6G,
        UNKNOWN
    }
}
