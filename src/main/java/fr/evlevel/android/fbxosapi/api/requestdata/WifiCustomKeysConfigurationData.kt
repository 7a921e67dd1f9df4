/*
 * Request payload carrying a single required SSID string.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class WifiCustomKeysConfigurationData(
    val ssid: String
)
