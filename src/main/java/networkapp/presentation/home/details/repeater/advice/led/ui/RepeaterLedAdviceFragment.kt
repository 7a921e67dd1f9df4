/*
 * Shows the repeater LED help screen. When views are initialized, it adds the toolbar and passes
 * the mapped advice content to setAdviceUi. It records the screen for analytics through the view
 * model's use case.
 */
package networkapp.presentation.home.details.repeater.advice.led.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import networkapp.presentation.home.details.repeater.advice.led.mapper.LedToAdviceUiMapper
import networkapp.presentation.home.details.repeater.advice.led.viewmodel.RepeaterLedAdviceViewModel

class RepeaterLedAdviceFragment : Hilt_RepeaterLedAdviceFragment() {

    private val ledViewModel by viewModels<RepeaterLedAdviceViewModel>()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, _ ->
            toolbar()

            setAdviceUi(LedToAdviceUiMapper().invoke(requireContext()))
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so coming back to this screen records it
        // again.
        ledViewModel.statsUseCase.repository.setCurrentScreen(RepeaterLedAdviceFragment::class, "helpRepeaterLed")
    }
}
