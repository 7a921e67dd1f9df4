/*
 * Drives WPS pairing on a box through the repository. startWps opens a session on a chosen
 * candidate's bssid. getWpsState merges the candidate list and the session list into one WpsState.
 * waitWpsState polls getWpsState until a wanted status shows up or the companion's timeout runs
 * out. Both startWps and getWpsState pick a candidate with the same _2_4G band rule.
 */
package networkapp.domain.device.wps.usecase

import common.domain.error.model.InvalidConnectionRequestException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import networkapp.data.network.repository.WpsRepositoryImpl
import networkapp.domain.device.wps.model.WpsCandidate
import networkapp.domain.device.wps.model.WpsSession
import networkapp.domain.device.wps.model.WpsState

class WpsUseCase(
    val repository: WpsRepositoryImpl
) {
    suspend fun startWps(boxId: String) {
        // With fallbackOnFirst, the first candidate is used when none is on _2_4G. An empty list
        // or a null bssid starts no session, and the caller gets no signal of that.
        val candidate = repository.getWpsCandidates(boxId).getPreferredCandidate(fallbackOnFirst = true)
        candidate?.bssid?.let { bssid ->
            repository.startWpsSession(boxId, bssid)
        }
    }

    /**
     * Each loop waits WPS_POLL_DELAY before reading, so the first check comes after one second. If
     * the status never matches within WPS_ENABLE_TIMEOUT, withTimeoutOrNull yields null and a
     * ConnectException is thrown.
     */
    suspend fun waitWpsState(boxId: String, expectedStatus: WpsState.Status) {
        withTimeoutOrNull(WPS_ENABLE_TIMEOUT) {
            withContext(Dispatchers.Default) {
                do {
                    delay(WPS_POLL_DELAY)
                    val wpsState = getWpsState(boxId)
                } while (wpsState.status != expectedStatus)
            }
        } ?: throw ConnectException()
    }

    suspend fun getWpsState(boxId: String, mySessionId: Long? = null): WpsState {
        return try {
            withContext(Dispatchers.Default) {
                // retrieve candidates
                val candidateCollection = repository.getWpsCandidates(boxId)
                // retrieve sessions
                val sessionsCollection = repository.getWpsSessions(boxId)

                val preferredCandidate = candidateCollection.getPreferredCandidate()
                // extract enabled status
                val isWpsEnabled = preferredCandidate?.isWpsEnabled ?: candidateCollection.any { it.isWpsEnabled }
                // This is a var because the fallback branch below swaps in the id of the active
                // session it finds, which is then returned as startedSessionId.
                var sessionId: Long? = mySessionId
                // extract status
                val status = when {
                    // This check must run first: all() is true on an empty list, so having no
                    // candidates reads as WIFI_DISABLED rather than WIFI_BOOTING.
                    candidateCollection.all { !it.isAvailable } -> WpsState.Status.WIFI_DISABLED
                    // If a preferred candidate exists, only its readiness counts. Otherwise the
                    // box is booting only when no candidate is ready.
                    preferredCandidate?.isReady == false || candidateCollection.none { it.isReady } -> WpsState.Status.WIFI_BOOTING
                    else -> {
                        // retrieve session matching this sessionId
                        sessionId?.let { requestedSessionId ->
                            sessionsCollection
                                .find { it.id ==  requestedSessionId }
                        }?.let {
                            when (it.status) {
                                WpsSession.Status.ERROR -> WpsState.Status.UNKNOWN
                                WpsSession.Status.TIMEOUT -> WpsState.Status.PAIRING_EXPIRED
                                WpsSession.Status.SUCCESS -> WpsState.Status.SUCCESS
                                // A canceled session counts as idle, so another pairing can start.
                                WpsSession.Status.CANCELED -> WpsState.Status.READY
                                WpsSession.Status.ACTIVE -> WpsState.Status.PAIRING
                            }
                        } ?: run {
                            // When no id was given, or it matched no session, the newest ACTIVE
                            // session by startDate is adopted. With no ACTIVE session the state is
                            // READY.
                            sessionsCollection.sortedByDescending { it.startDate }
                                .find { it.status == WpsSession.Status.ACTIVE }
                                ?.let { activeSession ->
                                    sessionId = activeSession.id
                                    WpsState.Status.PAIRING
                                } ?: WpsState.Status.READY

                        }
                    }
                }
                WpsState(
                    isEnabled = isWpsEnabled,
                    status = status,
                    startedSessionId = sessionId
                )
            }
        } catch (e: InvalidConnectionRequestException) {
            // This maps to UNKNOWN, so a waiter expecting another status keeps polling until
            // timeout.
            WpsState(
                isEnabled = true,
                status = WpsState.Status.UNKNOWN
            )
        }
    }

    companion object {
        /**
         * These work out to 15000 ms and 1000 ms, so a waiter reads the state at most about 15
         * times.
         */
        private val WPS_ENABLE_TIMEOUT = TimeUnit.SECONDS.toMillis(15)
        private val WPS_POLL_DELAY = TimeUnit.SECONDS.toMillis(1)
        private fun List<WpsCandidate>.getPreferredCandidate(
            fallbackOnFirst: Boolean = false
        ): WpsCandidate? {
            // Example: for [other band, _2_4G] the second candidate is returned. For [other band]
            // the result is null, unless fallbackOnFirst is set, in which case that first
            // candidate is returned.
            return find { it.band == WpsCandidate.Band._2_4G } ?: if (fallbackOnFirst) this.firstOrNull() else null
        }
    }
}
