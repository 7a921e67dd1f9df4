/*
 * Chooses the start destination for a box that is ready, from a notification payload and a deep
 * link.
 */
package networkapp.presentation.start.common.mapper

import networkapp.domain.notification.model.NotificationPayload
import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.model.DeepLink

internal class BoxStatusOkToStartRouteToMapper :
    Function3<String, NotificationPayload?, DeepLink?, StartRoute> {
    override fun invoke(
        boxId: String,
        payload: NotificationPayload?,
        link: DeepLink?
    ): StartRoute.BoxRoute.Ready = when {
        // The order sets priority: a SystemUpdate payload wins even when a link is present, a link
        // comes next, and with neither the box's home screen is opened.
        payload is NotificationPayload.SystemUpdate -> StartRoute.BoxRoute.Ready.FirmwareUpdate(boxId)
        link != null -> DeepLinkToStartRoute(link)
        else -> StartRoute.BoxRoute.Ready.Home(boxId)
    }
}
