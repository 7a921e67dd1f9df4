package networkapp.presentation.home.equipment.setup.repeater.status.advice.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import networkapp.presentation.network.diagnostic.wifi.result.advice.viewmodel.RepeaterDiagnosticConnectionAdviceViewModel

@AndroidEntryPoint
class RepeaterAdviceFragment : Hilt_RepeaterAdviceFragment() {

    private val adviceViewModel: RepeaterDiagnosticConnectionAdviceViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {

        // The navigation button pops this screen off the back stack.
        initializer.views(
            onClickNavigation {
                navigator.popUp()
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen reports it again under the name
        // "helpRepeaterImproveConnection".
        adviceViewModel.statsUseCase.repository.setCurrentScreen(
            RepeaterAdviceFragment::class,
            "helpRepeaterImproveConnection",
        )
    }
}
