package fr.evlevel.android.fbxosapi.api.requestdata

/**
 * Body data needed to stop a WPS session.
 */
data class StopWpsSessionData(
    /**
     * The session id.
     */
    val sessionId: Long
)
