/*
 * Lists default access point and BSS settings, keyed by apId and bssid, reusing
 * WifiConfiguration's nested configuration types.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiDefaultConfig(val aps: List<ApConfig>, val bsss: List<BssConfig>) {
    data class BssConfig(val bssid: String, val params: WifiConfiguration.Bss.Configuration)
    data class ApConfig(val apId: Int, val params: WifiConfiguration.AccessPoint.Configuration)
}
