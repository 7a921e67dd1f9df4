/*
 * A stateless singleton that maps a deep link to a ready-box route, keeping the device target for
 * device links.
 */
package networkapp.presentation.start.common.mapper

import networkapp.presentation.start.common.model.StartRoute
import networkapp.presentation.start.router.model.DeepLink

internal object DeepLinkToStartRoute : Function1<DeepLink, StartRoute.BoxRoute.Ready> {
    /**
     * Only DeviceDetails and DeviceEdit carry a device; any other link opens Home for that link's
     * boxId, so a new kind of link lands there until it gets its own branch.
     */
    override fun invoke(deepLink: DeepLink): StartRoute.BoxRoute.Ready = when (deepLink) {
        is DeepLink.DeviceDetails ->
            StartRoute.BoxRoute.Ready.DeviceDetails(
                boxId = deepLink.boxId,
                lanInterface = deepLink.lanInterface,
                deviceId = deepLink.deviceId
            )

        is DeepLink.DeviceEdit ->
            StartRoute.BoxRoute.Ready.DeviceEdit(
                boxId = deepLink.boxId,
                lanInterface = deepLink.lanInterface,
                deviceId = deepLink.deviceId
            )

        else -> StartRoute.BoxRoute.Ready.Home(deepLink.boxId)
    }
}
