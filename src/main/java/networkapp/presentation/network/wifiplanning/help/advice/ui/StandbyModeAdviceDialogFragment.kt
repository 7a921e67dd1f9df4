/*
 * Shows standby-mode advice in a dialog. The view model's request status drives a loading view
 * over the content area, and each advice it emits is mapped to UI pages and set on the dialog.
 * Page changes go back to the view model with this fragment's class and the page index.
 */
package networkapp.presentation.network.wifiplanning.help.advice.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.help.advice.mapper.StandbyAdviceToUi
import networkapp.presentation.network.wifiplanning.help.advice.model.StandbyAdvice
import networkapp.presentation.network.wifiplanning.help.advice.viewmodel.StandbyModeAdviceViewModel

@AndroidEntryPoint
class StandbyModeAdviceDialogFragment : Hilt_StandbyModeAdviceDialogFragment() {

    private val standbyModeAdviceViewModel: StandbyModeAdviceViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) = initializer.views { _, _ ->
        toolbar()
        ContentLoadingInit(fragment, R.id.content).apply {
            // A retry calls loadData on the same view model again.
            request(standbyModeAdviceViewModel.requestStatus, onRetry = standbyModeAdviceViewModel::loadData)
        }
        observe(standbyModeAdviceViewModel.advice, ::onAdvice)
    }

    override fun onPageChanged(position: Int) {
        standbyModeAdviceViewModel.setCurrentScreen(StandbyModeAdviceDialogFragment::class, position)
    }

    private fun onAdvice(advice: StandbyAdvice) {
        // A new mapper is built for each emitted advice and then invoked on it.
        setAdviceUi(StandbyAdviceToUi()(advice))
    }
}
