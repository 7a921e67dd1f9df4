/*
 * Holds one useVpn flag and a downloader key constant.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class VPNClientApplication(
    val useVpn: Boolean
) {
    companion object {
        const val KEY_DOWNLOADER = "fbxgrabberd"
    }
}
