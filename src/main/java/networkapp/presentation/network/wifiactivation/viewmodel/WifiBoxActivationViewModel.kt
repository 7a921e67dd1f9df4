/*
 * Tracks a box's Wi-Fi status for an activation screen and can switch Wi-Fi on. The box id and an
 * optional starting state come from the SavedStateHandle. wifiState pairs the first known state
 * with the current one, and result reflects only the current one. Construction seeds wifiState
 * from the passed state and then refreshes it from WifiUseCase. onNext either signals quit or
 * enables Wi-Fi and waits for it to start, then refreshes.
 */
package networkapp.presentation.network.wifiactivation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.presentation.network.common.mapper.WifiStatusToPresentation
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivation
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.domain.network.model.WifiState as DomainWifiState

class WifiBoxActivationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val wifiUseCase: WifiUseCase,
    private val statsUseCase: AnalyticsWifiDiagnosticUseCase
) : RequestStatusViewModel() {

    /**
     * The getter runs on each access and throws when the argument is absent. Its first read
     * happens inside the coroutine started by refreshWifiState.
     */
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        savedStateHandle.get<String>(argumentKey(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * This is null when no state was passed. In that case wifiState stays empty until the first
     * refresh completes.
     */
    private val state: WifiState? by ReadOnlyProperty<ArgumentViewModel, WifiState?> { _, property ->
        savedStateHandle.get<WifiState>(argumentKey(property))
    }

    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    private val _wifiState = MutableLiveData<WifiActivation>()
    val wifiState: LiveData<WifiActivation> = _wifiState

    private val _result = MutableLiveData<WifiActivationResult>()
    val result: LiveData<WifiActivationResult> = _result

    init {
        state?.let {
            // Seeding before refreshWifiState runs matters, because the refresh then keeps this
            // value as initialState.
            _wifiState.value = WifiActivation(it, it, false)
        }
        refreshWifiState()
    }

    // Saved state key: the non-empty ViewModelArgument name if present, else the property name
    private fun argumentKey(property: KProperty<*>): String =
        property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name

    /**
     * This does nothing while wifiState has no value, for example before the first refresh when no
     * state was passed.
     */
    private fun setLoading(loading: Boolean) {
        _wifiState.value?.let { _wifiState.value = WifiActivation(it.initialState, it.currentState, loading) }
    }

    private fun refreshWifiState() {
        viewModelScope.launch(errorHandler) {
            // This is read before the suspending call, so the earliest known state survives later
            // refreshes. If it starts as Disabled, it stays Disabled even after Wi-Fi reaches
            // Started.
            val savedState = _wifiState.value?.initialState
            val mapper = WifiStatusToPresentation()
            // Get Wifi status from Domain
            val status = wifiUseCase.getWifiStatus(boxId)
            val wifiState = mapper(status)
            // Update state
            _wifiState.value = if (savedState != null) {
                WifiActivation(savedState, wifiState, false)
            } else {
                WifiActivation(wifiState, wifiState, false)
            }
            _result.value = when (wifiState) {
                is WifiState.Disabled -> WifiActivationResult.DISABLED
                is WifiState.Enabled -> WifiActivationResult.ENABLED
            }
        }
    }

    fun onNext() {
        _wifiState.value?.let { wifi ->
            if (wifi.currentState == WifiState.Enabled.Started) {
                _quit.call()
            } else {
                viewModelScope.launch(errorHandler) {
                    setLoading(true)
                    // The finally block clears loading even if a call throws. The exception still
                    // propagates, so refreshWifiState is skipped on failure.
                    try {
                        wifiUseCase.disableWifiPlanning(boxId)
                        wifiUseCase.setWifiEnabled(boxId, true)
                        // Suspends until the box reports Started, so the following refresh reads
                        // the new state.
                        wifiUseCase.waitWifiState(boxId, DomainWifiState.Started)
                    } finally {
                        setLoading(false)
                    }
                    refreshWifiState()
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen is always reported with the same fixed tag.
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("diagNetworkWifiDisabled"))
    }
}
