/*
 * Describes a neighboring Wi-Fi network by channel, signal, band, optional identifiers and
 * advertised capabilities; norm maps band and capabilities to an 802.11 name, testing the newest
 * capability first.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiNeighbor(
    val channelWidth: Int,
    val channel: Int,
    val secondaryChannel: Int,
    val signal: Int,
    val band: WifiConfiguration.AccessPoint.Configuration.Band,
    val bssid: String?,
    val ssid: String?,
    val capabilities: Capabilities,
) {
    data class Capabilities(
        val legacy: Boolean,
        val vht: Boolean,
        val ht: Boolean,
        val he: Boolean,
    )

    // 802.11 standard name derived from the band and the advertised capabilities
    val norm: String
        get() = when(band) {

            WifiConfiguration.AccessPoint.Configuration.Band._2d4g -> {
                // ht is tested before legacy, so a network flagging both reads as 802.11n; with
                // neither flag it falls to 802.11g.
                if (capabilities.ht) {
                    "802.11n"
                } else if (capabilities.legacy) {
                    "802.11b"
                } else {
                    "802.11g"
                }
            }
            WifiConfiguration.AccessPoint.Configuration.Band._5g -> {
                // he is not consulted here, so a _5g network advertising only he reports 802.11a.
                if (capabilities.vht) {
                    "802.11ac"
                } else if (capabilities.ht) {
                    "802.11n"
                } else {
                    "802.11a"
                }
            }
            WifiConfiguration.AccessPoint.Configuration.Band._6g -> {
                // Falls through he, vht, ht in order; for example he false and vht true gives
                // 802.11ac.
                if (capabilities.he) {
                    "802.11ax"
                } else if (capabilities.vht) {
                    "802.11ac"
                } else if (capabilities.ht) {
                    "802.11n"
                } else {
                    "802.11a"
                }
            }
            else -> "802.11b"
        }
}
