/*
 * Exposes a box's WPS operations as suspend calls that each switch to the IO dispatcher before
 * touching the network. Every call first builds an API handle from the stored configuration for
 * the given box id, then executes one request. Read calls map the response into domain models,
 * while write calls discard it. The class keeps no state between calls beyond the configuration
 * repository, so callers pass the box id every time.
 */
package networkapp.data.network.repository

import common.data.boxstore.repository.FbxConfigurationRepository

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.WpsConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WpsSession as WpsSessionApi
import fr.evlevel.android.fbxosapi.api.requestdata.StartWpsSessionData
import fr.evlevel.android.fbxosapi.api.requestdata.StopWpsSessionData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import networkapp.data.device.mapper.WpsCandidateToDomain
import networkapp.domain.device.wps.model.WpsSession
import networkapp.domain.device.wps.model.WpsSession.Status

class WpsRepositoryImpl(
    val preferences: FbxConfigurationRepository
) {
    /**
     * Resolved on each call from the configuration loaded for boxId, and nothing is cached in this
     * class.
     */
    fun api(boxId: String): EvlevelOsApi = EvlevelOsService[preferences.loadBoxConfiguration(boxId)]

    suspend fun getWpsCandidates(boxId: String) = withContext(Dispatchers.IO) {
        api(boxId).getWpsCandidates().exec().map(WpsCandidateToDomain())
    }

    suspend fun getWpsSessions(boxId: String): List<WpsSession> = withContext(Dispatchers.IO) {
        api(boxId).getWpsSessions().exec().map { sessionApi ->
            WpsSession(
                id = sessionApi.id,
                status = when {
                    // An active session is reported as ACTIVE whatever its result holds, so only
                    // finished sessions are classified by result; for example, active false with
                    // failed_overlap gives ERROR.
                    sessionApi.active -> Status.ACTIVE
                    else -> when (sessionApi.result) {
                        WpsSessionApi.Result.success -> Status.SUCCESS
                        // Both kinds of cancellation collapse into the single CANCELED status.
                        WpsSessionApi.Result.user_canceled,
                        WpsSessionApi.Result.self_canceled -> Status.CANCELED
                        WpsSessionApi.Result.failed_timeout -> Status.TIMEOUT
                        WpsSessionApi.Result.failed_overlap,
                        WpsSessionApi.Result.failed_unknown ->
                            Status.ERROR
                    }
                },
                startDate = sessionApi.startDate
            )
        }
    }

    suspend fun startWpsSession(boxId: String, bssId: String): Long = withContext(Dispatchers.IO) {
        api(boxId).startWpsSession(StartWpsSessionData(bssId)).exec()
    }

    /**
     * Unlike the start call, the value from exec() is dropped here, so the function returns Unit.
     */
    suspend fun stopWpsSession(boxId: String, sessionId: Long) {
        withContext(Dispatchers.IO) {
            api(boxId).stopWpsSession(StopWpsSessionData(sessionId)).exec()
        }
    }

    suspend fun setWpsEnabled(boxId: String, enabled: Boolean) {
        withContext(Dispatchers.IO) {
            api(boxId).setWpsConfiguration(WpsConfiguration(enabled)).exec()
        }
    }
}
