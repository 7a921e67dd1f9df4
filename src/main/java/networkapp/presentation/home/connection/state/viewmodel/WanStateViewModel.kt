/*
 * Exposes the WAN connection state of one box to the UI and turns taps into one-shot navigation
 * routes. On creation it fetches the connection status once, maps the main connection and the
 * optional LTE data into a WanState, and publishes it. The poll override then streams fresh
 * statuses into the same LiveData. Click handlers read the latest published state, so they do
 * nothing until a state has arrived.
 */
package networkapp.presentation.home.connection.state.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase
import networkapp.domain.network.usecase.WanUseCase
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.connection.state.mapper.ConnectionToWanState
import networkapp.presentation.home.connection.state.model.WanState

class WanStateViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WanUseCase,
    private val statsUseCase: AnalyticsWanStateUseCase,
) : PollingViewModel() {

    /**
     * Navigation targets; rate and LTE routes carry data copied from the state current at tap
     * time.
     */
    sealed interface Route {
        data class Log(val boxId: String) : Route
        data class DownRate(val boxId: String, val rate: ConnectionRate) : Route
        data class UpRate(val boxId: String, val rate: ConnectionRate) : Route
        data class Lte(val boxId: String, val lteAggregation: LteAggregation) : Route
    }

    // The key is the @ViewModelArgument name when set, otherwise the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every access and is not cached, so a missing key throws
        // IllegalArgumentException at first use, for example inside the coroutine launched by
        // load.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _wanState = MutableLiveData<WanState>()
    val wanState: LiveData<WanState> = _wanState

    /**
     * A SingleLiveEvent delivers each route once, so a screen that resubscribes does not navigate
     * again.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        // setDone runs only after the state is published, so a failed fetch never reaches it, and
        // retry repeats the whole load.
        setLoading()
        viewModelScope.launch(errorHandler) {
            val connectionStateFromModel = ConnectionToWanState()
            val connectionStatus = useCase.getConnectionStatus(boxId)
            _wanState.value = WanState(
                connectionStateFromModel.connectionMapper(connectionStatus.main),
                connectionStatus.lte?.let { lte -> connectionStateFromModel.lteMapper(lte) }
            )
            setDone()
        }
    }

    fun onConnectionLogClicked() {
        _route.value = Route.Log(boxId)
    }

    fun onDownloadRateClicked() {
        // With no state yet, or a null connection, the tap is ignored.
        wanState.value?.connection?.let { _route.value = Route.DownRate(boxId, it.downloadRate) }
    }

    fun onUploadRateClicked() {
        wanState.value?.connection?.let {
            _route.value = Route.UpRate(
                boxId,
                it.uploadRate
            )
        }
    }

    fun onLteStateClicked() {
        // Both a published state and non-null LTE aggregation are needed before a route is
        // emitted.
        wanState.value?.let { state -> state.lteAggregation?.let { lte -> _route.value = Route.Lte(boxId, lte) } }
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope keeps poll suspended until the launched collection ends, either when the
        // flow completes or when catch stops it.
        coroutineScope {
            launch { pollWanState(firstPolling) }
        }
    }

    private suspend fun pollWanState(firstPolling: Boolean) {
        val toWanState = ConnectionToWanState()
        useCase.connectionStatusStateFlow(boxId, firstPolling).map {
            WanState(toWanState.connectionMapper(it.main), it.lte?.let { lte -> toWanState.lteMapper(lte) })
        }.retryWhenNetworkFail(null).catch { th -> Log.e("WanStateViewModel", "Polling Error: ${th.message}") }
            .collect {
                _wanState.value = it
            }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Forwards the visible screen class to the analytics repository.
        statsUseCase.repository.setCurrentScreen(screenClass)
    }
}
