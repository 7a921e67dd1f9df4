package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.WpsSession as EWpsSession
import networkapp.domain.device.model.WpsSession

/**
 * Convert a [EWpsSession] entity from the API to a [WpsSession] domain model.
 */
class WpsSessionToDomain : (@JvmSuppressWildcards EWpsSession) -> WpsSession {
    override fun invoke(session: EWpsSession): WpsSession {
        // An active session is reported as ACTIVE whatever its result. Both failed_unknown and
        // failed_overlap collapse to ERROR, and both kinds of cancel collapse to CANCELED.
        return WpsSession(
            id = session.id,
            status = if (session.active) WpsSession.Status.ACTIVE
            else when (session.result) {
                EWpsSession.Result.success -> WpsSession.Status.SUCCESS
                EWpsSession.Result.failed_timeout -> WpsSession.Status.TIMEOUT
                EWpsSession.Result.failed_unknown -> WpsSession.Status.ERROR
                EWpsSession.Result.failed_overlap -> WpsSession.Status.ERROR
                EWpsSession.Result.user_canceled -> WpsSession.Status.CANCELED
                EWpsSession.Result.self_canceled -> WpsSession.Status.CANCELED
            },
            startDate = session.startDate
        )
    }
}
