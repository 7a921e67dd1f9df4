/*
 * Picks the navigation route for a discovery result, carrying the remote's ip and port or the
 * disabled Wi-Fi state into the routes that need them.
 */
package networkapp.presentation.remote.discovery.mapper

import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult
import networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel.Route

class FindRemoteResultToRoute(val boxId: String?) : (RemoteDiscoveryResult) -> Route {
    override fun invoke(result: RemoteDiscoveryResult): Route {

        val route = when (result) {
            RemoteDiscoveryResult.LocalWifiDisabled -> Route.LocalWifiActivation
            is RemoteDiscoveryResult.NotFound -> Route.NotFound
            is RemoteDiscoveryResult.Ready -> Route.RemoteControl(result.info.ip, result.info.port)
            is RemoteDiscoveryResult.WifiDisabled -> Route.WifiActivation(boxId ?: throw IllegalArgumentException("Missing box id"), result.state)
        }
        return route
    }
}
