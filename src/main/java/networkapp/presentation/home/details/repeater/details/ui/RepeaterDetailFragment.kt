/*
 * Shows a repeater's detail screen by connecting it to RepeaterViewModel. Navigation requests from
 * the view model arrive as Route values on goTo, and navigate turns each one into a destination.
 * The view model also drives polling, the picked location and the loading and error states.
 * RepeaterDetailViewHolder and ContentLoadingInit render the view model's state. User actions such
 * as delete or retry go back to the view model, which may emit a new Route.
 */
package networkapp.presentation.home.details.repeater.details.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.common.ui.menu.DestructiveMenuProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.details.viewmodel.RepeaterViewModel
import networkapp.presentation.home.details.repeater.picker.location.model.CurrentLocation
import kotlin.reflect.KClass

@AndroidEntryPoint
class RepeaterDetailFragment : Hilt_RepeaterDetailFragment() {

    override val fragmentLayout = R.layout.equipment_detail_repeater

    override val useDefaultAppBar = false

    /**
     * Screen tracking is handed to the view model, so the fragment keeps no tracking state of its
     * own.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    private val viewModel by viewModels<RepeaterViewModel>()

    /**
     * These arguments supply boxId and deviceId, which the Devices and LowRangeWarning routes
     * forward to their destinations.
     */
    private val args by navArgs<RepeaterDetailFragmentArgs>()

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            observe(viewModel.goTo, ::navigate)
            polling(viewModel)
            // The location picker's result for R.id.repeaterLocation goes to
            // viewModel.onLocationPicked.
            pickerListener(R.id.repeaterLocation, viewModel::onLocationPicked)
        }
        init.views { _, lifecycleOwner ->
            RepeaterDetailViewHolder(containerView, lifecycleOwner, viewModel)

            // Look for error and loading states (offering the possibility to retry).
            ContentLoadingInit(fragment, R.id.content).apply {
                // Retrying after an error reruns viewModel.load.
                request(viewModel.requestStatus, onRetry = viewModel::load)
                polling(viewModel.pollingStatus)
            }

            toolbar(R.id.toolbar) {
                // The delete item only asks the view model to start deletion.
                menuProvider(DestructiveMenuProvider(R.menu.delete_device, viewModel::askDelete))
                upNavigation()
            }
        }
    }

    /**
     * Forward moves go through navigateSafe, while Back pops the back stack directly.
     */
    private fun navigate(route: RepeaterViewModel.Route) {
        // For Location, a null locationName passes null to the picker instead of a
        // CurrentLocation.
        when (route) {
            is RepeaterViewModel.Route.Location -> navigateSafe(
                RepeaterDetailFragmentDirections.actionRepeaterDetailToLocation(
                    route.repeater.locationName?.let { CurrentLocation(it) }
                )
            )

            is RepeaterViewModel.Route.Devices -> navigateSafe(
                RepeaterDetailFragmentDirections.repeaterDetailToDeviceListFragment(
                    args.boxId,
                    args.deviceId,
                    route.equipment
                )
            )

            is RepeaterViewModel.Route.OtherInfo -> navigateSafe(
                RepeaterDetailFragmentDirections.ActionRepeaterDetailOtherInfo(route.repeater)
            )

            RepeaterViewModel.Route.Back -> findNavController().popBackStack()

            // Routes that carry no data use ActionOnlyNavDirections with just an action id.
            RepeaterViewModel.Route.TooCloseWarning -> navigateSafe(
                ActionOnlyNavDirections(R.id.action_repeaterDetailFragment_to_repeaterTooCloseWarning)
            )

            is RepeaterViewModel.Route.LowRangeWarning -> navigateSafe(
                RepeaterDetailFragmentDirections.actionRepeaterDetailFragmentToLowRangeDetails(args.boxId, route.diagnostic)
            )

            RepeaterViewModel.Route.LedAdvice -> navigateSafe(
                ActionOnlyNavDirections(R.id.actionRepeaterDetailFragmentToLedAdvice)
            )

            RepeaterViewModel.Route.RepeaterAdvice -> navigateSafe(
                ActionOnlyNavDirections(R.id.actionRepeaterDetailFragmentToRepeaterAdvice)
            )
        }
    }
}
