/*
 * Shows the Wi-Fi diagnostic results as a list and turns the list view model's events into
 * navigation. The results come from a DiagnosticViewModel scoped to the diagnostic_result
 * navigation graph. The initialize method passes its channel to this screen's own
 * DiagnosticListViewModel. The view holder then draws the list using both models.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultList
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel
import networkapp.presentation.network.diagnostic.wifi.result.list.viewmodel.DiagnosticListViewModel

class DiagnosticListFragment : Hilt_DiagnosticListFragment() {

    private val args: DiagnosticListFragmentArgs by navArgs()
    private val viewModel: DiagnosticListViewModel by viewModels()
    /**
     * Scoped to the diagnostic_result navigation graph, so every destination in that graph gets
     * this same instance while the graph stays on the back stack.
     */
    private val diagnosticViewModel: DiagnosticViewModel by hiltNavGraphViewModels(
        R.id.diagnostic_result
    )

    /**
     * Current-screen reporting is delegated to the list view model's setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int
        get() = R.layout.diagnostic_list_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Hands the graph-scoped result channel to the fragment-scoped view model, so the list
            // follows results held outside this screen.
            viewModel.setDiagnosticsFlow(diagnosticViewModel.diagnosticListChannel)
            observe(viewModel.showDetails, ::showDetailPage)
            observe(viewModel.showOk, ::showOkPage)
            observe(viewModel.route, ::onRoute)
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.diagnostic_list_toolbar)

            DiagnosticListViewHolder(containerView, lifecycleOwner, diagnosticViewModel, viewModel)
        }
    }

    private fun showDetailPage(item: DiagnosticResult) {
        // Detail and sublist pages both receive the boxId navigation argument plus the item that
        // was tapped.
        findNavController().navigateSafe(DiagnosticListFragmentDirections.actionDiagnosticToDetailsFragment(args.boxId, item), null)
    }

    private fun showOkPage(item: DiagnosticResultList) {
        findNavController().navigateSafe(DiagnosticListFragmentDirections.actionDiagnosticListToSublistFragment(args.boxId, item), null)
    }

    /**
     * The when covers Fix, StationDiagnostic and Quit, and only Fix carries data, its list of
     * problems.
     */
    private fun onRoute(route: DiagnosticListViewModel.Route) {
        when (route) {
            is DiagnosticListViewModel.Route.Fix -> {
                navigateSafe(
                    DiagnosticListFragmentDirections.actionListFragmentToApplyFixFragment(
                        args.boxId,
                        route.problems
                    )
                )
            }
            DiagnosticListViewModel.Route.StationDiagnostic -> {
                navigateSafe(DiagnosticListFragmentDirections.actionDiagnosticListFragmentToStationDiagnostic(args.boxId))
            }
            // Quit opens no new destination; it pops this screen off the back stack.
            DiagnosticListViewModel.Route.Quit -> findNavController().popBackStack()
        }
    }
}
