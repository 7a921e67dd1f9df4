/*
 * Shows one device's identification screen and turns the view model's route events into
 * navigation. The view model owns state, loading status and decisions, and the fragment only
 * observes it, calls navigateSafe, popBackStackSafe or setNavigationResult, and reports the
 * current screen. Results from the picker and block-confirmation screens come back through
 * registered keys. Picker choices go to the view model, which may emit a new route. A block
 * outcome is passed back under args.resultKey before the fragment closes itself.
 */
package networkapp.presentation.device.identify.info.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment.NavigationResultInit
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.device.block.model.BlockConfirmationResult
import networkapp.presentation.device.identify.info.viewmodel.DeviceIdentificationViewModel

@AndroidEntryPoint
class DeviceIdentificationFragment : Hilt_DeviceIdentificationFragment() {

    val args by navArgs<DeviceIdentificationFragmentArgs>()
    val viewModel by viewModels<DeviceIdentificationViewModel>()

    override val fragmentLayout = R.layout.device_identification_fragment
    override val showBottomBar = false

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.route, ::onRoute)
            // The identification value is ignored here; each emission only re-reports this
            // fragment as the current screen.
            observe(viewModel.deviceIdentification) {
                viewModel.setCurrentScreen(DeviceIdentificationFragment::class)
            }

            // Results delivered to the R.id.deviceIdentification destination are dispatched by key
            // string, so a result reaches a handler only if it is set under exactly that key.
            with(NavigationResultInit(R.id.deviceIdentification, fragment)) {
                key(
                    "x-DeviceIdentificationFragment-not-identified-action-picker-result-key",
                    viewModel::onNotIdentifiedActionPicked
                )
                key(
                    "x-DeviceIdentificationFragment-identified-action-picker-result-key",
                    viewModel::onIdentifiedActionPicked
                )
                key(
                    "x-DeviceIdentificationFragment-block-confirmation-result-key",
                    ::onBlockConfirmationResult
                )
            }
        }

        views { _, lifecycleOwner ->
            DeviceIdentificationViewHolder(containerView, lifecycleOwner, viewModel)

            // requestStatus drives the loading state of R.id.content, while actionStatus is
            // registered as a blocking request while an action runs.
            with(ContentLoadingInit(fragment, R.id.content)) {
                request(viewModel.requestStatus, contentId = R.id.content)
                blockingRequest(viewModel.actionStatus)
            }

            toolbarTitle(R.string.device_identification_top_title)
        }
    }

    /**
     * Each route maps to exactly one navigation step; the when covers every Route value used here.
     */
    private fun onRoute(route: DeviceIdentificationViewModel.Route) {
        when (route) {
            DeviceIdentificationViewModel.Route.NotIdentifiedActionPicker -> navigateSafe(
                DeviceIdentificationFragmentDirections.actionDeviceIdentificationToNotIdentifiedActionPicker()
            )
            DeviceIdentificationViewModel.Route.IdentifiedActionPicker -> navigateSafe(
                DeviceIdentificationFragmentDirections.actionDeviceIdentificationToIdentifiedActionPicker()
            )
            // Opens device editing for the same box, device and LAN interface received in the
            // arguments.
            DeviceIdentificationViewModel.Route.NotIdentified -> navigateSafe(
                DeviceIdentificationFragmentDirections.actionDeviceIdentificationToDeviceEdit(
                    boxId = args.boxId,
                    deviceId = args.deviceDetails.device.id,
                    lanInterface = args.lanInterface
                )
            )
            // Closes the screen without setting any navigation result.
            DeviceIdentificationViewModel.Route.BackWithResultOk -> popBackStackSafe()
            DeviceIdentificationViewModel.Route.BlockConfirmation -> {
                navigateSafe(
                    DeviceIdentificationFragmentDirections.actionDeviceIdentificationToBlockConfirmation(
                        boxId = args.boxId,
                        deviceDetails = args.deviceDetails
                    )
                )
            }
            // Here and for Unblockable, the outcome is reported directly under args.resultKey
            // without showing the confirmation screen.
            DeviceIdentificationViewModel.Route.AlreadyBlocked -> {
                setNavigationResult(args.resultKey, BlockConfirmationResult.ALREADY_BLOCKED)
                popBackStackSafe()
            }
            DeviceIdentificationViewModel.Route.Unblockable -> {
                setNavigationResult(args.resultKey, BlockConfirmationResult.UNBLOCKABLE)
                popBackStackSafe()
            }
        }
    }

    /**
     * Relays the confirmation screen's result unchanged to args.resultKey, then leaves this screen
     * too.
     */
    private fun onBlockConfirmationResult(resultOk: BlockConfirmationResult) {
        setNavigationResult(args.resultKey, resultOk)
        popBackStackSafe()
    }
}
