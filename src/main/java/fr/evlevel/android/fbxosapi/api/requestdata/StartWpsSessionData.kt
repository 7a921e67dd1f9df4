package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Body data needed to start a WPS session.
 */
data class StartWpsSessionData(
    /**
     * The bssid.
     */
    val bssid: String
)
