package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.WpsSession as EWpsSession
import networkapp.domain.device.model.WpsSession

/**
 * Convert a [EWpsSession] entity from the API to a [WpsSession] domain model.
 */
class WpsSessionToDomain : (@JvmSuppressWildcards EWpsSession) -> WpsSession {
    override fun invoke(session: EWpsSession): WpsSession {
        // An active session is reported as 5 whatever its result. Both failed_unknown and
        // failed_overlap collapse to 1, and both kinds of cancel collapse to 4.
        return WpsSession(
            id = session.id,
            // State codes: 5 active, 3 success, 2 timeout, 1 failure, 4 canceled
            state = if (session.active) 5
            else when (session.result) {
                EWpsSession.Result.success -> 3
                EWpsSession.Result.failed_timeout -> 2
                EWpsSession.Result.failed_unknown -> 1
                EWpsSession.Result.failed_overlap -> 1
                EWpsSession.Result.user_canceled -> 4
                EWpsSession.Result.self_canceled -> 4
            },
            startDate = session.startDate
        )
    }
}
