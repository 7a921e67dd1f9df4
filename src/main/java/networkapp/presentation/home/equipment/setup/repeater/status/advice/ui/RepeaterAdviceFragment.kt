/*
 * Shows the repeater advice screen. The fragment gets its view model through Hilt, observes the
 * page list it publishes and turns each emitted list into UI under the advice toolbar title. It
 * also reports the screen to analytics whenever it starts.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.status.advice.mapper.SetupRepeaterAdvicePageListToUi
import networkapp.presentation.home.equipment.setup.repeater.status.advice.viewmodel.RepeaterAdviceViewModel

@AndroidEntryPoint
class RepeaterAdviceFragment : Hilt_RepeaterAdviceFragment() {

    private val adviceViewModel: RepeaterAdviceViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {

        // The navigation button pops this screen off the back stack (the toolbar's up navigation).
        initializer.views { _, _ ->
            toolbar()
            // Each emitted list is mapped to UI with the current context. Because the view model's
            // LiveData keeps its last value, a recreated view gets the same pages again.
            observe(adviceViewModel.pages) { pages ->
                setAdviceUi(SetupRepeaterAdvicePageListToUi(requireContext())(pages, R.string.setup_repeater_advice_toolbar))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on creation, so returning to the screen reports it
        // again under the same class and screen name.
        adviceViewModel.statsUseCase.repository.setCurrentScreen(
            RepeaterAdviceFragment::class,
            "helpRepeaterImproveConnection",
        )
    }
}
