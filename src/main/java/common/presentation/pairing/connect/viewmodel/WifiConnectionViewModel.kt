/*
 * Drives the pairing step that waits for the phone to join the local Wi-Fi. It checks the Wi-Fi
 * state once when created, then re-checks on each poll from the base polling class. Whenever a
 * CONNECTED state arrives, it emits a WifiCheck route through a single navigation event stream,
 * and a connect click emits a Help route instead. Both routes carry the box type read from the
 * saved state.
 */
package common.presentation.pairing.connect.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.wifi.local.AnalyticsLocalWifiUseCase
import common.domain.pairing.model.LocalWifiState
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WifiConnectionViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: LocalDeviceWifiUseCase,
    private val statsUseCase: AnalyticsLocalWifiUseCase
) : PollingViewModel() {

    // Read from the saved state, keyed by the annotated argument name or else the property name
    private val boxType: BoxType by ReadOnlyProperty<ArgumentViewModel, BoxType> { _: ArgumentViewModel, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate reruns this lookup on every read, so a missing argument throws only when a
        // route is built, not at construction.
        savedStateHandle.get<BoxType>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Kept mutable privately and exposed read-only as navigate, so only this class emits routes.
     */
    private val _navigate = SingleLiveEvent<Route>()
    val navigate: LiveData<Route> = _navigate

    init {
        // Checks immediately so a phone already on Wi-Fi navigates without waiting for a poll.
        onWifiState(useCase.getWifiState())
        setDone()
    }

    fun onConnectClick() {
        _navigate.value = Route.Help(boxType)
    }

    private fun onWifiState(wifiState: LocalWifiState) {
        // Other states emit nothing, while repeated CONNECTED states each emit a fresh WifiCheck
        // route.
        if (wifiState == LocalWifiState.CONNECTED) {
            _navigate.value = Route.WifiCheck(boxType)
        }
    }

    /**
     * coroutineScope suspends until the launched collection finishes, so a poll lasts as long as
     * the flow runs.
     */
    override suspend fun poll(firstPolling: Boolean) {
        coroutineScope {
            launch {
                pollWifiState(firstPolling, coroutineContext)
            }
        }
    }

    /**
     * Network failures go to silentErrorHandler before retrying, while any other error is only
     * logged and ends this poll's collection.
     */
    private suspend fun pollWifiState(isFirstPolling: Boolean, coroutineContext: CoroutineContext) {
        useCase.pollWifiState(isFirstPolling)
            .retryWhenNetworkFail { cause, _ ->
                silentErrorHandler.handleException(coroutineContext, cause)
            }
            .catch { throwable -> Log.e("WifiConnectionViewModel", "Polling Error: ${throwable.message}") }
            .collect { wifiState ->
                onWifiState(wifiState)
            }
    }

    // --- Statistiques

    fun setCurrentScreen(screenClass: KClass<*>) {
        val repository: AnalyticsRepositoryImpl = statsUseCase.repository
        // The same fixed screen tag is passed to both analytics calls.
        repository.setCurrentScreen(screenClass, *arrayOf("phoneNoWifi"))
        repository.onDisplay(arrayOf("phoneNoWifi"))
    }

    // --- Routing

    sealed interface Route {
        data class Help(val boxType: BoxType) : Route
        data class WifiCheck(val boxType: BoxType) : Route
    }
}
