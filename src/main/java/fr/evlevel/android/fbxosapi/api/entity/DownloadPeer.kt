/*
 * Describes one peer of a download: protocol, origin, progress and score, address, transfer rates
 * and totals, client name, country code, connection state and optional request values.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * Rates are Int while the rx and tx totals are Long, so totals may exceed Int range.
 */
data class DownloadPeer(
        val protocol: Protocol,
        val origin: Origin,
        val progress: Int,
        val score: Int,
        val host: String?,
        val port: Int,
        val rxRate: Int,
        val rx: Long,
        val txRate: Int,
        val tx: Long,
        val client: String?,
        val countryCode: String?,
        val state: State,
        val requests: List<Int>?
) {

    enum class Protocol {
        tcp,
        tcp_obfuscated,
        udp
    }

    enum class Origin {
        tracker,
        incoming,
        dht,
        pex,
        user
    }

    enum class State {
        disconnected,
        connecting,
        handshaking,
        ready
    }
}
