/*
 * Shows the detail screen for one player device and turns the view model's state and navigation
 * events into UI and screen changes. The toolbar, view holder and loading overlay are wired in the
 * views block, where request, action and polling statuses come from the view model. The fragment
 * block starts polling and sends each route emitted by goTo to navigate, which maps it to a
 * navigation action, a back-stack pop or an activity launch.
 */
package networkapp.presentation.home.details.player.details.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.common.menu.ui.ForgetDeviceMenuProvider
import networkapp.presentation.home.details.player.details.viewmodel.PlayerViewModel

@AndroidEntryPoint
class PlayerDetailFragment : Hilt_PlayerDetailFragment() {

    override val fragmentLayout = R.layout.equipment_detail_player

    override val useDefaultAppBar = false

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbar(R.id.toolbar) {
                // Only devices flagged as forgettable get the "forget" menu entry
                if (args.player?.payload?.canBeForgotten == true) {
                    menuProvider(ForgetDeviceMenuProvider(viewModel::onForgetClicked))
                }
                upNavigation()
            }
            PlayerDetailViewHolder(containerView, lifecycleOwner, viewModel)
            contentLoading(R.id.equipmentDetailContainer) {
                // A failed load offers a retry that calls viewModel.load again.
                request(viewModel.requestStatus, onRetry = viewModel::load)
                blockingRequest(viewModel.actionStatus)
                polling(viewModel.pollingStatus)
            }
        }
        initializer.fragment {
            polling(viewModel)
            // Every route emitted by goTo is handled once by navigate.
            observe(viewModel.goTo, ::navigate)
        }
    }

    /**
     * Each read returns a reference bound to the current viewModel, so screen tracking is
     * delegated to it.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    private fun navigate(route: PlayerViewModel.Route) {
        when (route) {
            PlayerViewModel.Route.Back -> findNavController().popBackStack()
            is PlayerViewModel.Route.AppInstall -> navigateSafe(
                PlayerDetailFragmentDirections.actionStorageListToBrandApplicationDownload(
                    appType = route.appType
                )
            )

            is PlayerViewModel.Route.Info -> {
                @Suppress("DEPRECATION")
                navigateSafe(
                    PlayerDetailFragmentDirections.actionPlayerDetailToOtherInfo(
                        boxId = route.boxId,
                        deviceId = route.playerId,
                        device = route.details,
                    )
                )
            }

            is PlayerViewModel.Route.RemoteControl -> {
                // Unlike Info, which takes its box id from the route, this reuses the box id from
                // the fragment's own arguments.
                navigateSafe(
                    PlayerDetailFragmentDirections.actionPlayerDetailToRemoteControl(
                        boxId = args.boxId,
                        discoveryResult = route.discoveryResult,
                    )
                )
            }

            is PlayerViewModel.Route.StartApp -> {
                // StartApp leaves the navigation graph and launches the route's intent directly.
                startActivity(route.intent)
            }
        }
    }

    /**
     * Both delegates resolve on first access, which happens inside the initializer callbacks
     * rather than at construction.
     */
    private val args: PlayerDetailFragmentArgs by navArgs()
    private val viewModel: PlayerViewModel by viewModels()
}
