/*
 * Screen showing the station diagnostic device list, built from a Hilt-injected fragment and its
 * view model. At fragment level it observes the view model's routes and turns each one into
 * navigation. At view level it sets the toolbar title, creates the list view holder over the
 * container view and ties the loading display to the view model's request status.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.devices.viewmodel.DeviceListViewModel

@AndroidEntryPoint
class DeviceListFragment :
    Hilt_DeviceListFragment() {

    override val fragmentLayout: Int get() = R.layout.station_diagnostic_device_list_fragment
    private val viewModel by viewModels<DeviceListViewModel>()

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, state: Bundle?) {
        init.fragment {
            observe(viewModel.getRoute(), ::onRoute)
        }
        init.views { _, lifecycleOwner ->
            toolbarTitle(R.string.station_diagnostic_device_list_top_title)
            // The holder is not kept in a field; it works from the container view, lifecycle owner
            // and view model it receives.
            StationDeviceListViewHolder(containerView, lifecycleOwner, viewModel)
            contentLoading(R.id.content) { request(viewModel.requestStatus) }
        }
    }

    private fun onRoute(route: DeviceListViewModel.Route) {
        // This when is an expression with no else branch, so it compiles only while every Route
        // case has a branch. DevicePause passes the box id, profile id and device to the pause
        // result screen. StartDiagnostic passes the box id and device to diagnostic processing.
        val direction = when (route) {
            is DeviceListViewModel.Route.DevicePause -> DeviceListFragmentDirections.actionDeviceListToDevicePauseResult(
                boxId = route.boxId,
                profileId = route.profileId,
                device = route.device
            )

            is DeviceListViewModel.Route.StartDiagnostic -> DeviceListFragmentDirections.actionDeviceListToDiagnosticProcessing(
                route.boxId,
                route.device
            )
        }
        navigateSafe(direction)
    }
}
