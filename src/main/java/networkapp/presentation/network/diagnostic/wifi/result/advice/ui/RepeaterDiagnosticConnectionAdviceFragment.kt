/*
 * Shows the repeater connection advice pages. Once the views are set up, it adds a toolbar. Each
 * time the view model publishes its page list, the list and the toolbar title are mapped into UI
 * models and handed to setAdviceUi. On each start, the screen is reported to analytics under a
 * fixed name.
 */
package networkapp.presentation.network.diagnostic.wifi.result.advice.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper.SetupRepeaterAdvicePageListToUi
import networkapp.presentation.network.diagnostic.wifi.result.advice.viewmodel.RepeaterDiagnosticConnectionAdviceViewModel

@AndroidEntryPoint
class RepeaterDiagnosticConnectionAdviceFragment : Hilt_RepeaterDiagnosticConnectionAdviceFragment() {

    private val adviceViewModel: RepeaterDiagnosticConnectionAdviceViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        with(initializer) {
            views { _, _ ->
                toolbar()
                observe(adviceViewModel.pages) { pages ->
                    setAdviceUi(SetupRepeaterAdvicePageListToUi(requireContext())(pages, R.string.setup_repeater_advice_toolbar))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than in initialize, so the screen is reported again each time the
        // fragment returns to the foreground.
        adviceViewModel.statsUseCase.repository.setCurrentScreen(
            RepeaterDiagnosticConnectionAdviceFragment::class,
            "helpRepeaterImproveConnection"
        )
    }
}
