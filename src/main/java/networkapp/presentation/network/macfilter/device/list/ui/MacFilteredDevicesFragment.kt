/*
 * Shows the MAC-filtered devices of one box and turns view model events into navigation and
 * results. The route to add a device is picked in a type picker, and its result is passed back to
 * the view model, which emits an InputRoute. That route opens either the device list or manual MAC
 * entry. Results reported under the manual-entry key trigger a refresh, and each emitted list
 * sends its device count back to the previous screen. Rows come from
 * MacFilterDeviceListViewHolder, and loading overlays follow requestStatus and actionStatus.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceList
import networkapp.presentation.network.macfilter.device.list.viewmodel.MacFilterDeviceListViewModel
import networkapp.presentation.network.macfilter.picker.inputtype.model.MacFilterInputType

@AndroidEntryPoint
class MacFilteredDevicesFragment : Hilt_MacFilteredDevicesFragment() {
    @get:LayoutRes
override val fragmentLayout = R.layout.mac_filter_device_list_fragment

    private val args by navArgs<MacFilteredDevicesFragmentArgs>()
    val viewModel by viewModels<MacFilterDeviceListViewModel>()
    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each emitted route leads to exactly one screen through navigate.
            viewModel.inputRoute.observe(::navigate)

            // Each new list overwrites the result under args.deviceCountKey, so the caller sees
            // the latest count. For example, a list of 3 devices sets 3.
            viewModel.macFilteredList.observe(::setDeviceCountResult)

            // args.boxId goes to the picker so it works on the same box as this list.
            viewModel.requestInputTypePicker.observe {
                navigateSafe(MacFilteredDevicesFragmentDirections.ActionToInputTypePicker(args.boxId))
            }

            pickerListener<MacFilterInputType>(R.id.macFilterInputTypePicker) { viewModel.onInputTypeChosen(it) }

            // Manual entry and device selection both report under the same refresh key.
            pickerListener<Int>(R.id.macFilterManual) { viewModel.refresh() }
        }

        initializer.views { _, owner ->
            MacFilterDeviceListViewHolder(containerView, stickyButton, owner, viewModel)

            contentLoading {
                // A failed load offers a retry that runs refresh again.
                request(viewModel.requestStatus, onRetry = viewModel::refresh)
                // actionStatus is shown as a blocking overlay, unlike the list request above.
                blockingRequest(viewModel.actionStatus)
            }
        }
    }

    /**
     * The when is used as an expression, so both InputRoute cases must be handled. Each case
     * passes the box id and the route's filterType.
     */
    private fun navigate(route: MacFilterDeviceListViewModel.InputRoute) = when (route) {
        is MacFilterDeviceListViewModel.InputRoute.DeviceList -> navigateSafe(
            MacFilteredDevicesFragmentDirections.ActionToDeviceList(args.boxId, route.filterType)
        )
        is MacFilterDeviceListViewModel.InputRoute.MacAddress -> navigateSafe(
            MacFilteredDevicesFragmentDirections.ActionToMacFilterManual(args.boxId, route.filterType)
        )
    }

    private fun setDeviceCountResult(deviceList: MacFilterDeviceList) {
        // The count is the size of devices only, so the list's message row is never counted.
        setNavigationResult(args.deviceCountKey, deviceList.devices.size)
    }
}
