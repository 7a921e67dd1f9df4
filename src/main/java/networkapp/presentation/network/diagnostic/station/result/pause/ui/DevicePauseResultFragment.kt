/*
 * Hosts a screen whose actions are driven by view model streams. A duration request opens a
 * duration picker, and the picked value comes back as a navigation result that is handed to the
 * view model. Route events either leave the screen or open diagnostic processing. The view setup
 * adds a toolbar, a view holder bound to the same view model, and a content-loading helper fed by
 * the request status.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.result.pause.viewmodel.DevicePauseResultViewModel
import networkapp.presentation.profile.common.model.DurationPickerRequest

@AndroidEntryPoint
class DevicePauseResultFragment : Hilt_DevicePauseResultFragment() {

    override val fragmentLayout: Int = R.layout.station_diagnostic_result_pause_fragment
    /**
     * The screen supplies its own toolbar, set up in the views block below.
     */
    override val useDefaultAppBar: Boolean = false

    private val viewModel: DevicePauseResultViewModel by viewModels()

    // Resolved on each access so the view model is not created during construction
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            observe(viewModel.requestDuration, ::displayDurationPicker)
            observe(viewModel.route, ::onRoute)

            // The picked duration is read under this key on the devicePauseResult destination and
            // forwarded to onDurationSelected.
            val requestKey = "x-stationDiagnosticDevicePauseResult-pick-duration"
            observeNavigationResult(requestKey, R.id.devicePauseResult, viewModel::onDurationSelected)
        }
        init.views { _, lifecycleOwner ->
            toolbar(R.id.toolbar)

            DevicePauseResultViewHolder(containerView, lifecycleOwner, viewModel)
            // The loading state of the content view follows viewModel.requestStatus.
            ContentLoadingInit(fragment, R.id.content, R.id.coordinator).apply {
                request(viewModel.requestStatus)
            }
        }
    }

    private fun displayDurationPicker(request: DurationPickerRequest) {
        val destination = DevicePauseResultFragmentDirections.actionDevicePauseResultFragmentToProfileDurationPicker(request)
        navigateSafe(destination)
    }

    private fun onRoute(route: DevicePauseResultViewModel.Route) {
        // Quit pops this screen off the back stack. StartDiagnostic carries the box id and device
        // on to the processing screen.
        when (route) {
            DevicePauseResultViewModel.Route.Quit -> {
                findNavController().popBackStack()
            }
            is DevicePauseResultViewModel.Route.StartDiagnostic -> {
                val action = DevicePauseResultFragmentDirections.actionDevicePauseResultToDiagnosticProcessing(route.boxId, route.device)
                navigateSafe(action)
            }
        }
    }
}
