/*
 * Fragment that edits a device through DeviceEditViewModel, with DeviceEditViewHolder drawing the
 * form and sticky button. When the view model emits done, the device goes to a DeviceViewModel
 * shared across the box_features graph, a positive result is set under the caller's key, and the
 * screen pops. Route events open the type editor, and a DeviceType sent back to this destination
 * is passed to onTypeSelected.
 */
package networkapp.presentation.device.edit.name.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.common.viewmodel.DeviceViewModel
import networkapp.presentation.device.edit.name.viewmodel.DeviceEditViewModel

@AndroidEntryPoint
class DeviceEditFragment : Hilt_DeviceEditFragment() {

    override val setCurrentScreen
        get() = editViewModel::setCurrentScreen

    /**
     * Scoped to the box_features graph, so the updated device outlives this fragment, unlike
     * editViewModel.
     */
    private val deviceViewModel by hiltNavGraphViewModels<DeviceViewModel>(R.id.box_features)
    val editViewModel by viewModels<DeviceEditViewModel>()
    private val args by navArgs<DeviceEditFragmentArgs>()

    @get:LayoutRes
    override val fragmentLayout = R.layout.device_edit

    /**
     * Leaving is allowed unless canValidate is true; a null value also allows it.
     */
    override fun canQuit() = editViewModel.canValidate.value != true

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            val viewModel = editViewModel

            observe(viewModel.done) {
                // A null done value skips the update, but the positive result and pop still
                // happen.
                it?.let(deviceViewModel::updateDevice)
                setNavigationResult(args.resultKey, DialogInterface.BUTTON_POSITIVE)
                findNavController().popBackStack()
            }

            observe(viewModel.route, ::onRoute)

            observeNavigationResult<DeviceType>(
                key = "x-result-device-type-key",
                destinationId = R.id.deviceEditFragment,
                viewModel::onTypeSelected)
        }

        views { _, lifecycleOwner ->
            toolbarTitle(R.string.device_edit_title)

            val viewModel = editViewModel

            DeviceEditViewHolder(containerView,
                    stickyButton,
                    viewModel,
                    lifecycleOwner)


            contentLoading {
                request(viewModel.requestStatus,
                        onRetry = viewModel::retry)

                // Validation shows a blocking indicator, while only the initial request offers
                // retry.
                blockingRequest(viewModel.validateStatus)
            }
        }
    }

    private fun onRoute(route: DeviceEditViewModel.Route) {
        // The trailing let makes this when an expression, so a new Route subtype must get its own
        // branch here.
        when (route) {
            is DeviceEditViewModel.Route.EditType -> navigateSafe(
                    DeviceEditFragmentDirections.actionDeviceEditFragmentToDeviceEditTypeFragment(
                            route.boxId,
                            route.type
                    )
            )
        }.let { }
    }
}
