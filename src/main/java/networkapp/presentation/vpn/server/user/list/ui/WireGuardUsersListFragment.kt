/*
 * Shows the WireGuard VPN server user list and connects its view model to views and navigation.
 * Route emissions from the view model open either the per-user action screen or the configure
 * screen. The action screen's pick comes back as a navigation result and is turned into a delete,
 * edit or disconnect call on the view model. Loading and retry state come from the view model's
 * request status.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.user.action.model.WireGuardAction
import networkapp.presentation.vpn.server.user.list.viewmodel.WireGuardUserListViewModel

@AndroidEntryPoint
class WireGuardUsersListFragment : Hilt_WireGuardUsersListFragment() {

    override val fragmentLayout = R.layout.wireguard_users_list

    val viewModel by viewModels<WireGuardUserListViewModel>()
    private val args by navArgs<WireGuardUsersListFragmentArgs>()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, ::onRoute)
            // Picked actions come back under this fixed key, scoped to the wireGuardUsersList
            // destination, and are passed to onActionPicked as a WireGuardAction.
            observeNavigationResult(
                    key = "x-result-wireguard-user-action",
                    destinationId = R.id.wireGuardUsersList,
                    block = ::onActionPicked
            )

            polling(viewModel)
        }

        initializer.views { _, lifecycleOwner ->

            toolbarTitle(R.string.wireguard_users_header)

            WireGuardUsersListViewHolder(
                    containerView = containerView,
                    stickyButton = stickyButton,
                    lifecycleOwner = lifecycleOwner,
                    viewModel = viewModel
            )

            contentLoading {
                request(viewModel.requestStatus, onRetry = viewModel::load)
                blockingRequest(viewModel.requestStatus)
            }
        }

        // This runs during initialize, so whoever opened the screen receives RESULT_OK under its
        // own resultKey as soon as the screen sets up, not when it closes.
        setNavigationResult(args.resultKey, Activity.RESULT_OK)
    }

    private fun onRoute(route: WireGuardUserListViewModel.Route?) {
        when (route) {
            is WireGuardUserListViewModel.Route.ShowAction ->
                navigateSafe(
                    WireGuardUsersListFragmentDirections.actionWireGuardUserListToAction(
                        user = route.user
                    )
                )
            is WireGuardUserListViewModel.Route.ConfigureUser -> {
                // The boxId comes from the route, not from args.boxId.
                navigateSafe(
                    WireGuardUsersListFragmentDirections.actionWireGuardUsersListConfigure(
                        boxId = route.boxId,
                        user = route.user
                    )
                )
            }
            // A null route has nowhere to navigate, so it is ignored.
            null -> Unit
        }
    }

    /**
     * Because this when is an expression, it must cover every WireGuardAction subtype. Adding a
     * subtype stops compilation until a branch is added here.
     */
    private fun onActionPicked(action: WireGuardAction) = when (action) {
        is WireGuardAction.Delete -> viewModel.onDeleteUserRequest(action.login)
        is WireGuardAction.Edit -> viewModel.editUser(action.login)
        is WireGuardAction.Disconnect -> viewModel.onDisconnectUserRequest(action.login)
    }
}
