package common.presentation.pairing.help.wifi.error.outside.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.domain.analytics.wifi.help.AnalyticsWifiHelpUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

/**
 * The phone is away from home: the help can go no further, its button closes the page.
 */
class WifiHelpErrorOutsideViewModel(
    private val statUseCase: AnalyticsWifiHelpUseCase,
) : ViewModel() {

    enum class Route { CLOSE }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onButtonClicked() {
        _route.value = Route.CLOSE
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(kClass, "wifiAnalysisOutside")
    }
}
