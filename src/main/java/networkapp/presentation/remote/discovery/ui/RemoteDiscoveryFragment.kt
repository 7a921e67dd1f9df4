/*
 * Turns each route emitted by the discovery view model into navigation away from this screen.
 * During setup it observes those routes, registers two navigation-result keys that feed wifi
 * activation outcomes back to the view model, and binds a loading view to the request status. The
 * box id for the remote control and not-found screens comes from this fragment's arguments, not
 * from the route.
 */
package networkapp.presentation.remote.discovery.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.ContentLoadingViewHolder
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.remote.discovery.viewmodel.RemoteDiscoveryViewModel

@AndroidEntryPoint
class RemoteDiscoveryFragment : Hilt_RemoteDiscoveryFragment() {

    override val fragmentLayout: Int
        get() = R.layout.player_discovery_fragment
    override val showBottomBar: Boolean
        get() = false

    private val viewModel: RemoteDiscoveryViewModel by viewModels()
    private val args: RemoteDiscoveryFragmentArgs by navArgs()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Routes arrive through this observer, so every navigation decision below is made by
            // the view model.
            observe(viewModel.route, ::onRoute)
            // Results sent back by the wifi activation screens
            NavigationResultInit(R.id.remoteDiscovery, fragment).apply {
                // A result posted under this key for the remoteDiscovery destination goes to the
                // matching handler, so the string must stay equal to the one the sending screen
                // uses.
                key("x-RemoteDiscoveryFragment-wifiActivationResult", viewModel::onWifiActivationResult)
                key("x-RemoteDiscoveryFragment-localWifiActivationResult", viewModel::onLocalWifiActivationResult)
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.remote_top_title)
            // Shows or hides loading content as requestStatus changes, scoped to the view
            // lifecycle owner.
            ContentLoadingViewHolder(containerView, null, lifecycleOwner, viewModel.requestStatus)
        }
    }

    private fun onRoute(route: RemoteDiscoveryViewModel.Route) = when (route) {
        is RemoteDiscoveryViewModel.Route.RemoteControl -> {
            navigateSafe(
                RemoteDiscoveryFragmentDirections.actionRemoteDiscoveryToRemoteControlFragment(
                    ip = route.ip,
                    port = route.port,
                    boxId = args.boxId,
                ),
            )
        }

        RemoteDiscoveryViewModel.Route.LocalWifiActivation ->
            navigateSafe(RemoteDiscoveryFragmentDirections.actionRemoteDiscoveryToRemoteLocalWifiActivation())
        is RemoteDiscoveryViewModel.Route.WifiActivation -> {
            navigateSafe(
                RemoteDiscoveryFragmentDirections.actionRemoteDiscoveryToRemoteWifiActivation(
                    route.boxId,
                    getString(R.string.remote_top_title),
                    route.state,
                ),
            )
        }
        // Like the remote control route, it carries the argument boxId, which may be null.
        RemoteDiscoveryViewModel.Route.NotFound -> navigateSafe(RemoteDiscoveryFragmentDirections.actionRemoteDiscoveryToRemoteReceiverNotFound(args.boxId))
        // Quit only pops this screen and opens nothing new.
        RemoteDiscoveryViewModel.Route.Quit -> findNavController().popBackStack()
    }
}
