/*
 * Describes one station on Wi-Fi: its counters, signal, connection state, the LAN host it maps to,
 * and optional rate details for its last received and sent traffic.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiStation(
    val mac: String,
    val txRate: Long,
    val rxRate: Long,
    val txBytes: Long,
    val rxBytes: Long,
    val id: String,
    val bssid: String,
    val inactive: Int,
    val connDuration: Long,
    val hostname: String?,
    val state: State,
    val signal: Int,
    val host: LanHost,
    val lastRx: RateStats?,
    val lastTx: RateStats?
) {
    enum class State {
        associated,
        authenticated
    }

    /**
     * Rate details for one direction; lastRx and lastTx may each be null.
     */
    data class RateStats(
        val bitrate: Long,
        val mcs: Int,
        val shortgi: Boolean,
        val vht_mcs: Int,
        val width: Int
    )
}
