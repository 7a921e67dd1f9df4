/*
 * Declares suspend WPS operations keyed by uid: enabling WPS, listing candidates and sessions, and
 * starting or stopping sessions.
 */
package networkapp.domain.network.repository

import networkapp.domain.device.model.WpsCandidate
import networkapp.domain.device.model.WpsSession

interface WpsRepository {

    suspend fun setWpsEnabled(uid: String, enable: Boolean)

    suspend fun getWpsCandidates(uid: String): List<WpsCandidate>?
    suspend fun getWpsSessions(uid: String): List<WpsSession>?

    suspend fun startWpsSession(uid: String, stationId: String): WpsSession
    /**
     * Stops by the Long session id, while starting takes a String stationId.
     */
    suspend fun stopWpsSession(uid: String, sessionId: Long)
}
