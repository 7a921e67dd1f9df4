/*
 * Screen for editing a WireGuard user's advanced settings. It turns the view model's route events
 * into navigation: to an IP selection screen, to a keep-alive screen, or back to the caller.
 * Results from those two screens arrive under fixed keys and go back into the view model. On quit,
 * the edited user is handed back under the result key the caller supplied in the arguments.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.onSingle
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelectionResult
import networkapp.presentation.vpn.server.user.configure.advanced.main.viewmodel.WireGuardAdvancedConfigUserViewModel
import networkapp.presentation.vpn.server.user.configure.advanced.main.viewmodel.WireGuardAdvancedConfigUserViewModel.Route

internal class WireGuardAdvancedConfigUserFragment : Hilt_WireGuardAdvancedConfigUserFragment() {
    private val args by navArgs<WireGuardAdvancedConfigUserFragmentArgs>()

    private val viewModel: WireGuardAdvancedConfigUserViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.wireguard_advanced_config_user

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each Route the view model emits goes to onRoute, so navigation happens only in
            // response to view model state.
            observe(viewModel.route, ::onRoute)

            // Results are tied to this destination's id, so only results addressed to this screen
            // are picked up.
            NavigationResultInit(R.id.wireGuardAdvancedConfigUser, this.fragment).apply {
                // Only a single-item pick is forwarded to the view model; other picker outcomes
                // are ignored here.
                key<PickerResult<IpSelectionResult>>("x-ip-selection-result") { it.onSingle { picked -> WireGuardAdvancedConfigUserViewModel.onIpResult(viewModel, picked) } }

                key("x-keep-alive-result", viewModel::onKeepAliveResult)
            }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wireguard_add_user_config_header)

            // The view holder binds the inflated layout to the same view model and follows the
            // views' lifecycle.
            WireGuardAdvancedConfigUserViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    /**
     * Back navigation is routed through the view model; this fragment pops its back stack only in
     * onRoute's Quit branch.
     */
    override fun quit() {
        viewModel.onQuit()
    }

    private fun onRoute(route: Route) {
        when (route) {
            is Route.Ip -> {
                navigateSafe(
                    WireGuardAdvancedConfigUserFragmentDirections.actionWireGuardAdvancedConfigUserIpSelection(
                        route.selection,
                    ),
                )
            }

            is Route.KeepAlive -> {
                navigateSafe(
                    WireGuardAdvancedConfigUserFragmentDirections.actionWireGuardAdvancedConfigUserKeepAlive(
                        route.keepAliveDuration,
                    ),
                )
            }

            is Route.Quit -> {
                // The result is stored before popping so the previous destination can read the
                // edited user under the caller's key once it resumes.
                setNavigationResult(args.resultKey, route.user)
                popBackStackSafe()
            }
        }
    }
}
