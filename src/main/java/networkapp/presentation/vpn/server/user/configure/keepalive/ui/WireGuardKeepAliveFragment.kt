/*
 * Hosts the keep-alive editing screen. A view holder binds the layout's views to the view model,
 * and the fragment only reacts to the view model's routes. On Validate, the duration in seconds is
 * returned under the resultKey argument and the screen is popped.
 */
package networkapp.presentation.vpn.server.user.configure.keepalive.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.user.configure.keepalive.viewmodel.WireGuardKeepAliveViewModel

@AndroidEntryPoint
internal class WireGuardKeepAliveFragment : Hilt_WireGuardKeepAliveFragment() {
    private val args: WireGuardKeepAliveFragmentArgs by navArgs()
    private val viewModel by viewModels<WireGuardKeepAliveViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.wireguard_keep_alive

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) = with(initializer) {
        fragment {
            observe(viewModel.route, ::onNavigate)
        }
        // The holder receives the view lifecycle owner, so its bindings follow the view rather
        // than the fragment.
        views { _, viewLifecycleOwner ->
            WireGuardKeepAliveViewHolder(containerView, viewLifecycleOwner, viewModel)
        }
    }

    private fun onNavigate(route: WireGuardKeepAliveViewModel.Route) = when (route) {
        is WireGuardKeepAliveViewModel.Route.Validate -> {
            setNavigationResult(args.resultKey, route.durationInSec)
            popBackStackSafe()
        }
    }
}
