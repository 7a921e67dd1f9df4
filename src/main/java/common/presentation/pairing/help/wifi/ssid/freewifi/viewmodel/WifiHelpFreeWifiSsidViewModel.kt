package common.presentation.pairing.help.wifi.ssid.freewifi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.domain.analytics.wifi.help.AnalyticsWifiHelpUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

/**
 * The phone is on the operator's public hotspot instead of the box's own network: its button leads
 * on to the help that connects the phone to the box's Wi-Fi.
 */
class WifiHelpFreeWifiSsidViewModel(
    private val statUseCase: AnalyticsWifiHelpUseCase,
) : ViewModel() {

    enum class Route { WIFI_HELP }

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    fun onButtonClicked() {
        _route.value = Route.WIFI_HELP
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(kClass, "wifiAnalysisFreeWifi")
    }
}
