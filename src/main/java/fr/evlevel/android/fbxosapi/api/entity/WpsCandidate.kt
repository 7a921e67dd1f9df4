/*
 * Describes one BSS that WPS could target and reuses enum types from WifiConfiguration; band,
 * encryption and state may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WpsCandidate(
    val bssUuid: String,
    val bssid: String,
    val ssid: String,
    val band: WifiConfiguration.AccessPoint.Configuration.Band?,
    val encryption: WifiConfiguration.Bss.Configuration.Encryption?,
    val wpsEnabled: Boolean,
    val state: WifiConfiguration.AccessPoint.Status.State?
)
