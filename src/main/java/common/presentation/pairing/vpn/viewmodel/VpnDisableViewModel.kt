/*
 * Runs the VPN step of pairing. On creation it waits for the VPN to go off, then emits a route to
 * box discovery or to Wi-Fi enabling, based on the local Wi-Fi state. The settings button emits
 * GoToSettings through the same _navigate event, which observers read as the read-only navigate
 * LiveData.
 */
package common.presentation.pairing.vpn.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.wifi.local.AnalyticsLocalWifiUseCase
import common.domain.network.useCase.NetworkUseCase
import common.domain.network.useCase.waitForVpnDisabled
import common.domain.pairing.model.LocalWifiState
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class VpnDisableViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statUseCase: AnalyticsLocalWifiUseCase,
    private val networkUseCase: NetworkUseCase,
    private val wifiUseCase: LocalDeviceWifiUseCase
) : RequestStatusViewModel(null) {

    // Read from the saved state under the annotated argument name, or the property name if none is set
    private val boxType: BoxType by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // boxType is read again on every access, first when a route is built after the VPN turns
        // off, so a missing argument throws inside the coroutine at that point.
        savedStateHandle.get<BoxType>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _navigate: SingleLiveEvent<Route> = SingleLiveEvent()
    val navigate = _navigate as LiveData<Route>

    init {
        // Wait for the VPN to be turned off, then continue pairing depending on the Wi-Fi state
        viewModelScope.launch {
            // This suspends until the VPN is off; if the view model is cleared first,
            // viewModelScope cancels it and no route is emitted.
            networkUseCase.waitForVpnDisabled()
            // For example, CONNECTED gives BoxDiscovery, and any other state gives WifiEnable,
            // both carrying the same boxType.
            _navigate.value = if (wifiUseCase.getWifiState() == LocalWifiState.CONNECTED) {
                Route.BoxDiscovery(boxType)
            } else {
                Route.WifiEnable(boxType)
            }
        }
    }

    fun onGoToSettingsClicked() {
        // This can fire while the VPN wait is still running, which keeps going and may emit a
        // second route later.
        _navigate.value = Route.GoToSettings
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Every screen passed here is reported with the fixed label "phoneVpnEnabled".
        statUseCase.repository.setCurrentScreen(screenClass, "phoneVpnEnabled")
    }

    /**
     * Because Route is sealed, observers can handle all three cases with an exhaustive when.
     */
    sealed interface Route {
        data class BoxDiscovery(val boxType: BoxType) : Route
        data class WifiEnable(val boxType: BoxType) : Route
        data object GoToSettings : Route
    }
}
