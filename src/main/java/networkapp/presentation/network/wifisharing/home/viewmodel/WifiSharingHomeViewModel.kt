/*
 * Drives the Wi-Fi sharing home screen through a fixed sequence of steps. First, fetchData emits
 * the WifiActivation route. The activation page's answer then arrives through
 * onWifiActivationResult. ENABLED publishes the enabled state to the enabled LiveData, and
 * DISABLED emits the Back route. The screen therefore has to call fetchData and deliver the result
 * before enabled holds any value. Separately, setCurrentScreen reports the visible screen to
 * analytics.
 */
package networkapp.presentation.network.wifisharing.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlin.reflect.KClass

import networkapp.domain.analytics.home.wifiguest.AnalyticsWifiGuestUseCase
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.presentation.network.wifisharing.home.model.WifiSharingHome

class WifiSharingHomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsWifiGuestUseCase,
) : ViewModel() {
    enum class Route {
        WifiActivation,
        NEW_GUEST_ACCESS,
        Back,
    }

    private val _route = SingleLiveEvent<Route>()
    val route: SingleLiveEvent<Route> = _route

    private val _enabled = MutableLiveData<WifiSharingHome.Enabled>()
    val enabled: LiveData<WifiSharingHome.Enabled> = _enabled

    /**
     * The activation page reads the box's Wi-Fi state and answers through onWifiActivationResult.
     */
    fun fetchData() {
        _route.value = Route.WifiActivation
    }

    fun onWifiActivationResult(result: WifiActivationResult) {
        when (result) {
            // Reads the HomeFeature saved under the "action" key and falls back to MainWifiSharing
            // when none was saved.
            WifiActivationResult.ENABLED -> _enabled.value = WifiSharingHome.Enabled(
                savedStateHandle.get<HomeFeature>("action") ?: HomeFeature.MainWifiSharing
            )
            WifiActivationResult.DISABLED -> _route.value = Route.Back
        }
    }

    /**
     * Passes the screen class straight to the analytics repository and does nothing else with it.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass)
    }
}
