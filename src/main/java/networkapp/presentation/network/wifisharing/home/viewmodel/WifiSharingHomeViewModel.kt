package networkapp.presentation.network.wifisharing.home.viewmodel

import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import networkapp.domain.analytics.home.wifiguest.AnalyticsWifiGuestUseCase

class WifiSharingHomeViewModel(
    private val statsUseCase: AnalyticsWifiGuestUseCase,
) : ViewModel() {
    /**
     * Destinations this screen can request through route.
     */
    enum class Route {
        WIFI_ACTIVATION,
        NEW_GUEST_ACCESS,
        QUIT,
    }

    /**
     * Kept private and exposed through route.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: SingleLiveEvent<Route> = _route
}
