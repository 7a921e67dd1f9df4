/*
 * Request body that lists access points by id and BSSs by bssid, each paired with a WifiDiagnostic
 * code.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import fr.evlevel.android.fbxosapi.api.entity.WifiDiagnostic

data class WifiFixData(
    val aps: List<ConfigAp>,
    val bsss: List<ConfigBss>
) {
    data class ConfigAp(
        val apId: Int,
        val code: WifiDiagnostic.Code
    )

    data class ConfigBss(
        val bssid: String,
        val code: WifiDiagnostic.Code
    )
}
