package networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel

import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

/**
 * statsUseCase is held but never called in this class.
 */
class RepeaterTooCloseWarningViewModel(
    private val statsUseCase: AnalyticsRepeaterUseCase
) : ViewModel() {

    enum class Route {
        ADVICE, QUIT
    }

    /**
     * Each route is delivered once, so an observer that comes back does not replay an earlier
     * navigation.
     */
    private val _navigate = SingleLiveEvent<Route>()
    val navigate: SingleLiveEvent<Route> = _navigate
}
