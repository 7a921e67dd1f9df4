/*
 * Builds the VPN server list screen and routes every user action through VpnServerListViewModel.
 * The views block sets up the toolbar, hands the container to VpnServerListViewHolder and drives a
 * loading overlay from three view model statuses. The fragment block starts polling, turns each
 * route the view model emits into a navigation or an activity launch, and sends results from the
 * opened screens back to the view model. Data therefore flows from the view model to the views,
 * and from navigation results back to the view model.
 */
package networkapp.presentation.vpn.server.list.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.list.viewmodel.VpnServerListViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class VpnServerListFragment : Hilt_VpnServerListFragment() {
    /**
     * Screen tracking goes through the view model rather than being handled here.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    val viewModel: VpnServerListViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // Init all views
        initializer.views { _, viewLifecycleOwner ->
            toolbar {
                title(R.string.vpn_server_list_top_title)
                upNavigation()
                // The menu provider only forwards the click, and the view model decides which
                // route to emit.
                menuProvider(VpnServerListMenuProvider { viewModel.onConfigurationMenuClicked() })
            }

            // The holder gets the view lifecycle owner, so its observers follow the view rather
            // than the fragment instance.
            VpnServerListViewHolder(containerView, viewLifecycleOwner, viewModel)

            // The three statuses drive separate loading states on R.id.content, and only
            // actionStatus is registered as blocking.
            contentLoading(R.id.content) {
                request(viewModel.requestStatus)
                polling(viewModel.pollingStatus)
                blockingRequest(viewModel.actionStatus)
            }
        }

        initializer.fragment {
            polling(viewModel)

            observe(viewModel.route) { route ->
                when (route) {
                    VpnServerListViewModel.Route.Help -> navigateSafe(
                        VpnServerListFragmentDirections.actionVpnServerListToHelpDialog()
                    )

                    is VpnServerListViewModel.Route.UnsupportedProtocol -> navigateSafe(
                        VpnServerListFragmentDirections.actionVpnServerListToUnsupportedDialog(route.type)
                    )

                    is VpnServerListViewModel.Route.Configuration -> navigateSafe(
                        VpnServerListFragmentDirections.actionVpnServerListToWireGuardSettings(
                            boxId = route.boxId,
                            vpnServerId = route.vpnServerId,
                        )
                    )

                    is VpnServerListViewModel.Route.UserPicker -> {
                        navigateSafe(
                            VpnServerListFragmentDirections.actionVpnServerListToWireGuardDevicePicker(
                                route.argument
                            )
                        )
                    }

                    is VpnServerListViewModel.Route.ExternalIntent -> {
                        // Unlike the other routes, this launches the intent directly instead of
                        // calling navigateSafe.
                        startActivity(route.intent)
                    }

                    is VpnServerListViewModel.Route.UserList -> {
                        navigateSafe(
                            VpnServerListFragmentDirections.actionVpnServerListToWireGuardUsersList(boxId = route.boxId)
                        )
                    }
                }
            }

            // The results are scoped to the vpnServerList destination, and each key string must
            // match the one the opened screen uses to post its result.
            NavigationResultInit(R.id.vpnServerList, fragment).run {
                key("x-VpnServerListFragment-config-result-key", viewModel::onWireGuardConfigurationResult)
                key("x-VpnServerListFragment-user-picker-result-key", viewModel::onConfigurationFileResult)
                // The Int value is ignored, so any result from the user list triggers a refresh.
                key<Int>("x-VpnServerListFragment-user-list-result-key") {
                    viewModel.refresh()
                }
            }
        }
    }

    override val fragmentLayout: Int = R.layout.vpn_server_list_fragment

}
