/*
 * Holds the SSID with its read-only and hidden flags, reusing the BSS encryption type.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiCustomKeysConfiguration(
    val ssid: String,
    val ssidReadOnly: Boolean,
    val hideSsid: Boolean,
    val encryption: WifiConfiguration.Bss.Configuration.Encryption
)
