/*
 * Shows the detail screen for one server box and sends the user on to related screens. Views and
 * polling are bound to ServerViewModel, and each Route it emits on navigateTo becomes a navigation
 * action, most of them built with the boxId from the navigation arguments. Results returned from
 * the reboot and display-settings screens, read under fixed keys, either refresh a view model
 * shared across the box_features graph or leave the home screen.
 */
package networkapp.presentation.home.details.server.details.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import networkapp.presentation.home.common.viewmodel.EquipmentRefreshViewModel
import networkapp.presentation.home.details.server.details.viewmodel.ServerViewModel

@AndroidEntryPoint
class ServerDetailFragment : Hilt_ServerDetailFragment() {

    private val args: ServerDetailFragmentArgs by navArgs()

    private val viewModel: ServerViewModel by viewModels()
    /**
     * Scoped to the box_features navigation graph, so every destination in that graph gets this
     * same instance and sees a refresh requested here.
     */
    private val refreshViewModel: EquipmentRefreshViewModel by hiltNavGraphViewModels(R.id.box_features)

    override val fragmentLayout: Int = R.layout.equipment_detail_server
    override val useDefaultAppBar: Boolean = false

    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            ServerDetailViewHolder(containerView, lifecycleOwner, viewModel)
        }
        initializer.fragment {
            polling(viewModel)
            observe(viewModel.navigateTo, ::navigate)

            // Results are read from this destination's own back stack entry; the key strings must
            // match the ones the sending screens use or the callbacks never fire.
            NavigationResultInit(R.id.serverDetailFragment, this.fragment).apply {
                key("reboot-result-key", ::onRebootResult)
                // Only RESULT_OK refreshes; any other code, such as a cancel, leaves the shown
                // data as it is.
                key("display-settings-result-key") { resultCode: Int ->
                    if (resultCode == Activity.RESULT_OK) refreshViewModel.refresh()
                }
            }
        }
    }

    private fun navigate(route: ServerViewModel.Route) {
        // The when is used as a value, so it must cover every Route; adding a Route case means
        // adding a branch here.
        navigateSafe(
            when (route) {
                is ServerViewModel.Route.ChangeDisplaySettings ->
                    ServerDetailFragmentDirections.actionServerDetailToDisplaySettings(args.boxId, route.settings)
                is ServerViewModel.Route.ConnectedDevices ->
                    ServerDetailFragmentDirections.serverDetailToDeviceListFragment(args.boxId, args.boxId, route.equipment)
                is ServerViewModel.Route.OtherInfo ->
                    ServerDetailFragmentDirections.serverDetailFragmentToOtherInfo(route.server)
                // Storage, NoStorage, Reboot and Shutdown are matched as objects with no data, so
                // the box id comes only from the arguments.
                ServerViewModel.Route.Storage ->
                    ServerDetailFragmentDirections.actionServerDetailToStorageList(args.boxId)
                ServerViewModel.Route.NoStorage ->
                    ServerDetailFragmentDirections.actionServerDetailToNoStorage(args.boxId)
                ServerViewModel.Route.Reboot ->
                    ServerDetailFragmentDirections.actionServerDetailToReboot(args.boxId)
                ServerViewModel.Route.Shutdown ->
                    ServerDetailFragmentDirections.actionServerDetailToShutdown(args.boxId)
                is ServerViewModel.Route.Firmware ->
                    ServerDetailFragmentDirections.actionServerDetailToFirmware(route.boxId, route.server)
                is ServerViewModel.Route.LedStrip ->
                    ServerDetailFragmentDirections.actionServerDetailToLedStrip(route.boxId)
            }
        )
    }

    private fun onRebootResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> refreshViewModel.refresh()
            // Otherwise return to the box list, removing the home screen from the back stack
            else -> findNavController().navigate(StartUpDirections.actionGlobalBoxList(), navOptions {
                // Inclusive pops homeScreen itself as well, so Back from the box list cannot
                // return to it.
                popUpTo(R.id.homeScreen) { inclusive = true }
            })
        }
    }
}
