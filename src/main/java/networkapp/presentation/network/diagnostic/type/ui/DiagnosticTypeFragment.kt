/*
 * Hosts the diagnostic type picker. The view holder passes the user's choice to the view model,
 * and the view model's route LiveData is observed here. Each route becomes a navigation action
 * that carries the box id. Screen reporting is handed to the view model, and the bottom bar stays
 * hidden.
 */
package networkapp.presentation.network.diagnostic.type.ui

import android.os.Bundle

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

import networkapp.presentation.network.diagnostic.type.viewmodel.DiagnosticTypeViewModel

@AndroidEntryPoint
class DiagnosticTypeFragment : Hilt_DiagnosticTypeFragment() {

    private val viewModel: DiagnosticTypeViewModel by viewModels()

    override val fragmentLayout = R.layout.diagnostic_type_fragment

    /**
     * This hands over a reference to the view model's function instead of calling it, so the base
     * class decides when to report.
     */
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override val showBottomBar = false

    override fun Initializer.initialize(savedInstanceState: Bundle?) {

        fragment {
            observe(viewModel.route, ::onRoute)
        }

        views { _, _ ->

            toolbarTitle(R.string.diagnostic_type_top_title)

            DiagnosticTypeViewHolder(containerView, viewModel)
        }
    }

    private fun onRoute(route: DiagnosticTypeViewModel.Route) {
        // The when is an expression, so it must cover every Route type. Adding a Route type means
        // adding a direction here before the code compiles.
        navigateSafe(
            when (route) {
                is DiagnosticTypeViewModel.Route.WifiDiagnostic -> DiagnosticTypeFragmentDirections.actionDiagnosticTypeToWifiDiagnostic(route.boxId)
                is DiagnosticTypeViewModel.Route.StationDiagnostic -> DiagnosticTypeFragmentDirections.actionDiagnosticTypeToStationDiagnostic(route.boxId)
            }
        )
    }
}
