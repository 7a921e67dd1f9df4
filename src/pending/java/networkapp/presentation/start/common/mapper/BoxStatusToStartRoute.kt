package networkapp.presentation.start.common.mapper

import common.domain.box.model.BoxStatus
import common.presentation.common.mapper.BoxModelToPresentation
import networkapp.domain.notification.model.NotificationPayload
import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.model.DeepLink

internal class BoxStatusToStartRoute(
    private val deepLink: DeepLink?
) : Function2<BoxStatus, NotificationPayload?, StartRoute> {

    private companion object {
        /**
         * Returns Nothing by throwing IllegalStateException, so it fits after ?: in any branch
         * that cannot go on without a box.
         */
        fun missingBox(state: BoxStatus.State): Nothing = error("Missing box in state $state")
    }

    private val okStatusMapper = BoxStatusOkToStartRouteToMapper()

    override fun invoke(boxStatus: BoxStatus, payload: NotificationPayload?): StartRoute {
        // Null is not an error by itself. BoxList and Pairing ignore the box, so only branches
        // that need the id or model fail on it.
        val boxId: String? = boxStatus.boxModel?.id

        return when (boxStatus.state) {
            BoxStatus.State.BOX_OK -> okStatusMapper(
                boxId ?: missingBox(boxStatus.state),
                payload,
                deepLink
            )

            BoxStatus.State.BOX_NOT_CONNECTED_WAN -> StartRoute.BoxRoute.Update(
                BoxModelToPresentation().invoke(
                    boxStatus.boxModel ?: missingBox(boxStatus.state)
                )
            )

            BoxStatus.State.LOCATION_PERMISSION_NOT_GRANTED -> StartRoute.BoxRoute.Permission(boxId ?: missingBox(boxStatus.state))
            BoxStatus.State.MISSING_SELECTED_BOX -> StartRoute.BoxList
            BoxStatus.State.NO_BOX_AVAILABLE -> StartRoute.Pairing

            // Any other state means the box has to be woken up
            else -> StartRoute.BoxRoute.Wake(
                BoxModelToPresentation().invoke(
                    boxStatus.boxModel ?: missingBox(boxStatus.state)
                )
            )
        }
    }
}
