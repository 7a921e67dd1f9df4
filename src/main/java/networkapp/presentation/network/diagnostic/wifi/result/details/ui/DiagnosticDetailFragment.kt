/*
 * Shows the details of one Wi-Fi diagnostic result and routes the user onward from it. The
 * fragment passes access point ids from a diagnostic view model shared across the
 * diagnostic_result navigation graph into its own detail view model. It then reacts to that
 * model's route and close events. Closing writes any returned result back into the shared model
 * before popping the back stack, so the shared model keeps it after this screen leaves.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel
import networkapp.presentation.network.diagnostic.wifi.result.details.mapper.DiagnosticResultToToolbarTitleMapper
import networkapp.presentation.network.diagnostic.wifi.result.details.viewmodel.DiagnosticDetailViewModel

@AndroidEntryPoint
class DiagnosticDetailFragment : Hilt_DiagnosticDetailFragment() {

    override val fragmentLayout = R.layout.diagnostic_detail_fragment

    private val args: DiagnosticDetailFragmentArgs by navArgs()
    private val viewModel: DiagnosticDetailViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    /**
     * Scoped to the diagnostic_result navigation graph, so this instance is shared with the other
     * destinations in that graph rather than owned by this fragment.
     */
    private val diagnosticViewModel: DiagnosticViewModel by hiltNavGraphViewModels(R.id.diagnostic_result)

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?): Unit =
        initializer.run {
            fragment {
                // Each emission of the diagnostic list pushes its current apIds into the detail
                // view model, keeping the two models in step for as long as the observer lives.
                diagnosticViewModel.diagnosticListChannel.asLiveData().observe {
                    viewModel.setApIds(it.apIds)
                }
                viewModel.route.observe(::onRoute)
                viewModel.close.observe(::quit)
            }
            // The toolbar title comes from the diagnostic in the navigation arguments, mapped to
            // text and resolved against the current context.
            views { _, lifecycleOwner ->
                toolbarTitle(
                    DiagnosticResultToToolbarTitleMapper()(args.diagnostic).toString(requireContext()).toString()
                )
                DiagnosticDetailViewHolder(containerView, lifecycleOwner, viewModel)
            }
        }

    private fun onRoute(route: DiagnosticDetailViewModel.Route) {
        when (route) {
            is DiagnosticDetailViewModel.Route.WebPage -> startActivitySafe(Intent(Intent.ACTION_VIEW, route.uri))
            is DiagnosticDetailViewModel.Route.Support -> startActivitySafe(route.intent)
            // RepeaterAdvice is matched by equality rather than by type, so it is a single object
            // and navigates through a fixed action with no arguments.
            DiagnosticDetailViewModel.Route.RepeaterAdvice -> {
                navigateSafe(
                    ActionOnlyNavDirections(R.id.action_diagnosticDetailsFragment_to_repeaterDiagnosticConnectionAdvice)
                )
            }
        }
    }

    /**
     * A null result skips the update, leaving the shared model's previous value in place, but the
     * back stack is popped either way.
     */
    private fun quit(diagnosticResult: DiagnosticResult?) {
        diagnosticResult?.let(diagnosticViewModel::updateResult)
        findNavController().popBackStack()
    }
}
