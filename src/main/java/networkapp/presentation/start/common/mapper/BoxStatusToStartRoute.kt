/*
 * Turns a box status and an optional notification payload into the app's start destination. For an
 * OK box it delegates to the ready-route mapper, passing the deep link given at construction.
 * States that need a box throw when the box is absent.
 */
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
         * Returns Nothing, so it can sit on the right of ?: and the thrown IllegalStateException
         * leaves the result non-null.
         */
        fun missingBox(state: BoxStatus.State): Nothing = error("Missing box in state $state")
    }

    /**
     * One instance is created per mapper and reused on every call.
     */
    private val okStatusMapper = BoxStatusOkToStartRouteToMapper()

    override fun invoke(boxStatus: BoxStatus, payload: NotificationPayload?): StartRoute {
        val boxId: String? = boxStatus.box?.id

        return when (boxStatus.state) {
            BoxStatus.State.OK -> okStatusMapper(
                boxId ?: missingBox(boxStatus.state),
                payload,
                deepLink
            )

            // Update and Wake routes take the whole box converted for presentation, not just its
            // id.
            BoxStatus.State.NEED_UPDATE -> StartRoute.BoxRoute.Update(
                BoxModelToPresentation().invoke(
                    boxStatus.box ?: missingBox(boxStatus.state)
                )
            )

            BoxStatus.State.NEED_RIGHTS -> StartRoute.BoxRoute.Permission(boxId ?: missingBox(boxStatus.state))
            // These two states build routes with no box, so a null box is accepted here.
            BoxStatus.State.NO_CURRENT_BOX -> StartRoute.BoxList
            BoxStatus.State.NO_BOX -> StartRoute.Pairing

            // Any other state means the box has to be woken up
            else -> StartRoute.BoxRoute.Wake(
                BoxModelToPresentation().invoke(
                    boxStatus.box ?: missingBox(boxStatus.state)
                )
            )
        }
    }
}
