/*
 * Exposes a one-shot navigation event that can carry only ADVICE or QUIT, and forwards screen
 * tracking to the analytics repository.
 */
package networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel

import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

/**
 * statsUseCase reports this screen to analytics.
 */
class RepeaterTooCloseWarningViewModel(
    private val statsUseCase: AnalyticsRepeaterUseCase
) : ViewModel() {

    enum class Route {
        ADVICE, QUIT
    }

    private val _navigate = SingleLiveEvent<Route>()
    val navigate: SingleLiveEvent<Route> = _navigate

    /**
     * Every screen class passed here is reported under the one fixed name
     * "repeaterTooCloseWarning".
     */
    fun setCurrentScreen(screenClass: KClass<*>) =
        statsUseCase.repository.setCurrentScreen(screenClass, "repeaterTooCloseWarning")
}
