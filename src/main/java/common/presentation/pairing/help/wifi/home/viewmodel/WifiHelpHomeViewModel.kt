/*
 * Drives the Wi-Fi help start screen by turning clicks into events the screen observes: either a
 * location permission request or a Route to navigate to. The analyse button only asks the screen
 * to request permission, and the screen then reports back through onLocationPermissionGranted or
 * onLocationPermissionDenied. A grant reads the local SSID in a coroutine and picks the route from
 * it. A denial shows a message whose action leads to permission settings. The box type is read
 * from saved state and passed along in every route that needs it.
 */
package common.presentation.pairing.help.wifi.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.domain.analytics.wifi.help.AnalyticsWifiHelpUseCase
import common.domain.pairing.model.LocalWifiSsid
import common.domain.pairing.usecase.WifiAnalyseUseCase
import common.presentation.common.model.BoxType

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.launch

class WifiHelpHomeViewModel(
    override val savedStateHandle: SavedStateHandle,
    internal val useCase: WifiAnalyseUseCase,
    private val statUseCase: AnalyticsWifiHelpUseCase,
) : ViewModel(), ArgumentViewModel {

    // Read from the saved state, keyed by the @ViewModelArgument name if set, else by the property name
    val boxType: BoxType by ReadOnlyProperty<ArgumentViewModel, BoxType> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lookup runs on every access. If the saved state has no entry it throws, so the
        // screen must be opened with this argument.
        savedStateHandle.get<BoxType>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    internal val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _requestLocationPermission = SingleLiveEvent<Unit>()
    val requestLocationPermission: LiveData<Unit> = _requestLocationPermission

    sealed interface Route {
        data object PermissionDeniedMessage : Route
        data object PermissionSettings : Route

        data class WifiHelp(val boxType: BoxType) : Route
        data class FreewifiInfo(val boxType: BoxType) : Route
        data class OtherSsidInfo(val boxType: BoxType) : Route
    }

    fun onAnalyseButtonClicked() {
        _requestLocationPermission.call()
    }

    fun onHelpButtonClicked() {
        _route.value = Route.WifiHelp(boxType)
    }

    fun onLocationPermissionDenied() {
        _route.value = Route.PermissionDeniedMessage
    }

    fun onLocationPermissionDeniedMessageActionClicked() {
        _route.value = Route.PermissionSettings
    }

    fun onLocationPermissionGranted() {
        viewModelScope.launch {
            // The coroutine runs in viewModelScope, so if the view model is cleared before
            // getLocalWifiSsid returns, no route is set.
            _route.value = when (useCase.getLocalWifiSsid()) {
                LocalWifiSsid.FreewifiSecure -> Route.FreewifiInfo(boxType)
                is LocalWifiSsid.OtherSsid -> Route.OtherSsidInfo(boxType)
                // An unidentified SSID falls back to the same general help route that the help
                // button opens.
                LocalWifiSsid.Unknown -> Route.WifiHelp(boxType)
            }
        }
    }

    /**
     * The analytics name is always "wifiAnalysisStart", whatever screen class is passed.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statUseCase.repository.setCurrentScreen(screenClass, "wifiAnalysisStart")
    }
}
