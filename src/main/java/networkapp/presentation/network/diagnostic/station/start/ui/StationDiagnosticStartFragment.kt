/*
 * Runs the station diagnostic start screen and turns view model state into UI and navigation.
 * Fragment-level setup observes the emitted routes and the navigation result posted under
 * UPDATE_RESULT for the stationDiagnosticStart destination, which goes to onBoxUpdated. View setup
 * binds the layout, sends start clicks to the view model and mirrors its checking state on the
 * button. The navigate method then maps each route to a destination.
 */
package networkapp.presentation.network.diagnostic.station.start.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import common.presentation.common.model.RequestStatus
import fr.evlevel.presentation.databinding.StationDiagnosticStartFragmentBinding

import kotlin.reflect.KClass
import kotlin.reflect.KFunction1

import networkapp.presentation.network.diagnostic.station.start.viewmodel.StationDiagnosticStartViewModel

class StationDiagnosticStartFragment : Hilt_StationDiagnosticStartFragment() {
    override val fragmentLayout: Int
        get() = R.layout.station_diagnostic_start_fragment

    /**
     * A bound reference to the lazily created view model, so the base class's screen reporting
     * goes through StationDiagnosticStartViewModel.
     */
    override val setCurrentScreen: KFunction1<KClass<*>, Unit>
        get() = viewModel::setCurrentScreen

    private val viewModel by viewModels<StationDiagnosticStartViewModel>()

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        with(initializer) {
            fragment {
                observe(viewModel.route, ::navigate)
                observeNavigationResult(
                    UPDATE_RESULT,
                    R.id.stationDiagnosticStart,
                    viewModel::onBoxUpdated,
                )
            }

            views { _, lifecycleOwner ->
                toolbarTitle(R.string.station_diagnostic_start_top_title)
                // Reuse the binding cached on the container view, or bind it once and cache it
                val binding = containerView.getTag(R.id.view_binding) as? StationDiagnosticStartFragmentBinding
                    ?: (StationDiagnosticStartFragmentBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, containerView) as StationDiagnosticStartFragmentBinding)
                        .also { containerView.setTag(R.id.view_binding, it) }
                binding.diagnosticStartButton.setOnClickListener { viewModel.onStartDiagnosticButtonClicked() }
                // The button spins only while the status is Loading, and any other status clears
                // the spinner.
                viewModel.checkingState.observe(lifecycleOwner) { binding.diagnosticStartButton.setLoading(it == RequestStatus.Loading) }
            }
        }
    }

    /**
     * The when is exhaustive over Route and yields directions or null. Quit pops the back stack
     * itself and returns null, so navigateSafe is skipped for it. Diagnostic passes its boxId and
     * Update passes its box as navigation arguments.
     */
    private fun navigate(route: StationDiagnosticStartViewModel.Route) {
        when (route) {
            StationDiagnosticStartViewModel.Route.WanDown -> ActionOnlyNavDirections(R.id.actionStartToWanDown)
            is StationDiagnosticStartViewModel.Route.Diagnostic -> StationDiagnosticStartFragmentDirections.actionStationDiagnosticStartToDeviceList(boxId = route.boxId)
            StationDiagnosticStartViewModel.Route.Quit -> {
                findNavController().popBackStack()
                null
            }
            is StationDiagnosticStartViewModel.Route.Update -> StationDiagnosticStartFragmentDirections.actionStationDiagnosticStartToUpdate(route.box)
        }
            ?.let { navigateSafe(it) }
    }

    companion object {
        /**
         * Key for the update screen's navigation result, which is observed at the
         * stationDiagnosticStart back-stack entry.
         */
        private const val UPDATE_RESULT: String = "x-StationDiagnosticStartFragment-update-result"
    }
}
