/*
 * Runs a diagnostic request and sends the user on according to its outcome. The diagnostic is
 * fetched on the nav-graph-scoped DiagnosticViewModel, and its diagnosticRequestResult is
 * observed. A NeedsUpdate result opens the update screen, and an Ok result opens the diagnostic
 * list. The update screen's UpdateResult then either re-runs the diagnostic, leaves for the box
 * list, or pops this screen.
 */
package networkapp.presentation.network.diagnostic.wifi.check.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import common.presentation.update.auto.model.UpdateResult
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.wifi.check.viewmodel.DiagnosticProcessingViewModel
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticRequestResult
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel

@AndroidEntryPoint
internal class DiagnosticProcessingFragment : Hilt_DiagnosticProcessingFragment() {

    /**
     * Scoped to the diagnostic_result navigation graph, so this instance and its result are shared
     * with other destinations inside that graph.
     */
    private val diagnosticViewModel: DiagnosticViewModel by hiltNavGraphViewModels(R.id.diagnostic_result)
    private val viewModel: DiagnosticProcessingViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.diagnostic_processing_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            val init = this
            // Start the diagnostic only on first creation, not when the state is restored
            if (savedInstanceState == null) {
                diagnosticViewModel.fetchDiagnostic(false)
            }
            init.observe(diagnosticViewModel.diagnosticRequestResult, ::onDiagnosticDone)

            // The returned UpdateResult is read under this key for the diagnostic_processing
            // destination, so the sender must use the same key.
            init.observeNavigationResult("update-result-key", R.id.diagnostic_processing, ::onUpdateResult)
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.diagnostic_process_toolbar)
        }
    }

    private fun onDiagnosticDone(diagnosticRequestResult: DiagnosticRequestResult) {
        when (diagnosticRequestResult) {
            is DiagnosticRequestResult.NeedsUpdate -> {
                // The box carried by the NeedsUpdate result is passed as the update destination's
                // argument.
                navigateSafe(DiagnosticProcessingFragmentDirections.ActionDiagnosticProcessingToUpdate(box = diagnosticRequestResult.box))
            }
            is DiagnosticRequestResult.Ok -> navigateSafe(
                DiagnosticProcessingFragmentDirections.ActionDiagnosticProcessingToDiagnosticListFragment(
                    diagnosticRequestResult.boxId
                )
            )
        }
    }

    private fun onUpdateResult(updateResult: UpdateResult) {
        when (updateResult) {
            UpdateResult.SUCCESS -> {
                // Re-fetching sends a new result to the diagnosticRequestResult observer, so
                // onDiagnosticDone navigates again from it.
                diagnosticViewModel.fetchDiagnostic(false)
            }
            // An aborted update leaves the diagnostic flow and goes to the global box list.
            UpdateResult.ABORTED -> navigateSafe(StartUpDirections.actionGlobalBoxList())
            UpdateResult.CANCEL -> findNavController().popBackStack()
        }
    }
}
