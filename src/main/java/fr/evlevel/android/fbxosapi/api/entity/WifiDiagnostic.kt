/*
 * Wi-Fi diagnostic findings in two lists, aps and bsss, each searched by its own getEntry
 * overload.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class WifiDiagnostic(
    val aps: List<Entry>,
    val bsss: List<Entry>
) {
    data class Entry(
        val apId: Int?,
        val bssid: String?,
        val code: Code,
        val severity: Severity,
    )

    fun getEntry(apId: Int): Entry? {
        return aps.find { it.apId == apId }
    }

    fun getEntry(bssid: String): Entry? {
        // Returns the first match in bsss only, or null; an entry whose bssid is null is never
        // returned.
        return bsss.find { it.bssid == bssid }
    }

    enum class Code {
        all,
        network_security,
        network_visibility,
        network_disabled,
        channel_width,
        channel_value,
    }

    enum class Severity {
        minor,
        major,
    }
}
