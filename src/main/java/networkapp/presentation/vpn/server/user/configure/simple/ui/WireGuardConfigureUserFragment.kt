/*
 * Screen for adding or editing a WireGuard user. It connects its layout to
 * WireGuardConfigureUserViewModel and watches the model's route, request status, action status and
 * user. Each route either pops the back stack or opens the advanced settings screen with the
 * current user. That screen's result comes back under the "x-result-advanced-configuration" key,
 * the same key the directions class puts in its arguments.
 */
package networkapp.presentation.vpn.server.user.configure.simple.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.user.configure.simple.mapper.WireGuardSnackbarExceptionToLabel
import networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel
import networkapp.presentation.vpn.server.user.configure.simple.viewmodel.WireGuardConfigureUserViewModel.Route

@AndroidEntryPoint
class WireGuardConfigureUserFragment : Hilt_WireGuardConfigureUserFragment() {

    override val fragmentLayout = R.layout.wireguard_config_user
    private val viewModel: WireGuardConfigureUserViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer
            .fragment {
                viewModel.apply {
                    // Each route the view model emits is turned into navigation by onRoute.
                    observe(route, ::onRoute)
                    // The key must equal the resultKey in the advanced action's arguments. Results
                    // are read at the wireGuardConfigureUser destination and passed to
                    // onAdvancedSettingsResult.
                    observeNavigationResult(
                        "x-result-advanced-configuration",
                        R.id.wireGuardConfigureUser,
                        ::onAdvancedSettingsResult
                    )
                }
            }
        initializer.views { _, lifecycleOwner ->
                toolbar()
                // The view holder binds the content container and the sticky button to the view
                // model, scoped to this lifecycle owner.
                WireGuardConfigureUserViewHolder(containerView, stickyButton, lifecycleOwner, viewModel)
                contentLoading {
                    // A failed requestStatus shows a retry that calls viewModel.retry.
                    request(viewModel.requestStatus, onRetry = viewModel::retry)
                    // Failures of user actions are turned into snackbar labels by
                    // WireGuardSnackbarExceptionToLabel while the action blocks the screen.
                    blockingRequest(
                        viewModel.actionStatus,
                        errorMapper = WireGuardSnackbarExceptionToLabel(requireContext()),
                        onSuccess = viewModel::onErrorDismissed
                    )
                }
                observe(viewModel.user) {
                    // The title is recomputed on every user emission: a user with isNew true gets
                    // the add header, and any other gets the edit header.
                    resetToolbar(getString(if (it.isNew) R.string.wireguard_add_user_header else R.string.wireguard_edit_user_header), hasNavigationIcon = true)
                }
            }
    }

    private fun onRoute(route: Route) {
        // The when is an expression that yields NavDirections or null. Quit pops the back stack
        // and yields null, so nothing more is navigated.
        when (route) {
            Route.Quit -> {
                popBackStackSafe()
                null
            }
            is Route.AdvancedSettings -> WireGuardConfigureUserFragmentDirections.actionWireGuardConfigureUserToAdvanced(route.user)
        }?.let {
            // Only non-null directions, that is the advanced settings action, reach navigateSafe.
            navigateSafe(it)
        }
    }

}
