/*
 * Holds a one-shot navigation event for the repeater setup success screen, exposed as
 * goToDiscover, and forwards screen tracking to the analytics use case.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ok.viewModel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase

class SetupRepeaterOkViewModel(
    private val statsUseCase: AnalyticsSetupRepeaterUseCase
) : ViewModel() {

    private val _goToConnect = SingleLiveEvent<Unit?>()
    val goToDiscover: SingleLiveEvent<Unit?> = _goToConnect

    /**
     * Delegates straight to the repository held by the use case; no state is kept here.
     */
    fun setCurrentScreen(screenClass: KClass<*>) = statsUseCase.repository.setCurrentScreen(screenClass)
}
