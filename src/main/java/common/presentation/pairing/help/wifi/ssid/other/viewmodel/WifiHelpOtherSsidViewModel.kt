/*
 * Looks up the current Wi-Fi SSID once and exposes it, and turns the two help-screen choices into
 * navigation routes. Creation launches a single lookup through WifiAnalyseUseCase in
 * viewModelScope. Only an OtherSsid result keeps its name, and every other result becomes an empty
 * name. The box type is read from the saved-state arguments only when the at-home route is built,
 * so a missing argument fails on that click rather than at construction.
 */
package common.presentation.pairing.help.wifi.ssid.other.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.domain.analytics.wifi.help.AnalyticsWifiHelpUseCase
import common.domain.pairing.model.LocalWifiSsid
import common.domain.pairing.usecase.WifiAnalyseUseCase
import common.presentation.common.model.BoxType
import common.presentation.pairing.help.wifi.ssid.other.model.OtherSsid

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class WifiHelpOtherSsidViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiAnalyseUseCase,
    private val statUseCase: AnalyticsWifiHelpUseCase
) : ViewModel(),
    ArgumentViewModel {

    private val _ssid = MutableLiveData<OtherSsid>()
    val ssid: LiveData<OtherSsid> = _ssid

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    // Read from the saved state, keyed by the annotated argument name or the property name
    private val boxType: BoxType by ReadOnlyProperty<ArgumentViewModel, BoxType> { _, property ->
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lambda runs on every read, with nothing cached. With @ViewModelArgument("box") the
        // key is "box", and with no annotation or an empty name it is "boxType". An absent value
        // throws.
        savedStateHandle.get<BoxType>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    init {
        viewModelScope.launch {
            // The assignment runs on viewModelScope's main dispatcher, so it sets the value
            // directly instead of posting it.
            _ssid.value = useCase.getLocalWifiSsid()
                .let { wifiSsid ->
                    when (wifiSsid) {
                        is LocalWifiSsid.OtherSsid -> OtherSsid(wifiSsid.ssid)
                        else -> OtherSsid("")
                    }
                }
        }
    }

    fun onAtHomeButtonClicked() {
        // Building this route is the first point where boxType is read, so this is where a missing
        // argument would throw.
        _route.value = Route.AtHome(boxType)
    }

    fun onOutsideButtonClicked() {
        _route.value = Route.Outside
    }

    fun setCurrentScreen(
        kClass: KClass<*>
    ) {
        // The spread passes "wifiAnalysisWrongWifi" as the only vararg, next to the screen class.
        statUseCase.repository.setCurrentScreen(
            kClass,
            *arrayOf(
                "wifiAnalysisWrongWifi"
            )
        )
    }

    /**
     * Emitted through a SingleLiveEvent. AtHome carries the box type to the next screen, and
     * Outside needs no data.
     */
    sealed interface Route {
        data class AtHome(val boxType: BoxType) : Route
        data object Outside : Route
    }
}
