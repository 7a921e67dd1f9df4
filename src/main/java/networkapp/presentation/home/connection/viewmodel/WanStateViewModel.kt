/*
 * Supplies the WAN connection screen with a WanState and navigation events for one box, whose id
 * is read from saved state. Construction calls retry, which fetches the connection status once,
 * maps the main link and the optional LTE modem into a WanState, and then marks loading done. poll
 * then overwrites that value from a flow for as long as it is collected. Click handlers read the
 * current state and emit a Route only when the tapped part is present, so taps do nothing before
 * the first load or when there is no LTE.
 */
package networkapp.presentation.home.connection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase
import networkapp.domain.network.model.LteConnectionStatus
import networkapp.domain.network.usecase.WanUseCase
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.connection.mapper.ConnectionToPresentation
import networkapp.presentation.home.connection.mapper.ConnectionToWanState
import networkapp.presentation.home.connection.model.WanState

class WanStateViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WanUseCase,
    private val statsUseCase: AnalyticsWanStateUseCase,
) : PollingViewModel() {
    // Read from the saved state, keyed by the ViewModelArgument name or the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The lookup is repeated on every read of boxId. An absent key throws
        // IllegalArgumentException wherever boxId is read.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _wanState = MutableLiveData<WanState>()
    /**
     * The cast only narrows the exposed type; observers receive the same object as _wanState.
     */
    val wanState = _wanState as LiveData<WanState>
    private val _route = SingleLiveEvent<Route>()
    val route = _route as LiveData<Route>

    /**
     * This block is placed after the property initializers, so _wanState and _route already exist
     * when retry writes to them.
     */
    init {
        retry()
    }

    fun retry() {
        // Loading is set before launching. If getConnectionStatus throws, setDone is skipped and
        // the exception goes to the launch's errorHandler.
        setLoading()
        viewModelScope.launch(errorHandler) {
            val connectionStatus = useCase.getConnectionStatus(boxId)
            _wanState.value = WanState(
                connection = ConnectionToPresentation().invoke(connectionStatus.main),
                lte = connectionStatus.lte?.let {
                    LteAggregation(
                        it.isEnabled, when (it.modemState) {
                            LteConnectionStatus.ModemState.STOPPED -> LteAggregation.State.STOPPED
                            LteConnectionStatus.ModemState.NOT_DETECTED -> LteAggregation.State.NOT_DETECTED
                            LteConnectionStatus.ModemState.STARTING -> LteAggregation.State.STARTING
                            LteConnectionStatus.ModemState.DISABLED -> LteAggregation.State.DISABLED
                            LteConnectionStatus.ModemState.NO_SIM -> LteAggregation.State.NO_SIM
                            // PIN and PUK locks both become LOCKED, so the screen cannot tell
                            // them apart.
                            LteConnectionStatus.ModemState.PIN_LOCKED, LteConnectionStatus.ModemState.PUK_LOCKED -> LteAggregation.State.LOCKED
                            LteConnectionStatus.ModemState.WAITING_RADIO -> LteAggregation.State.WAITING_RADIO
                            LteConnectionStatus.ModemState.WAITING_NETWORK -> LteAggregation.State.CONNECTING
                            LteConnectionStatus.ModemState.CONNECTED -> LteAggregation.State.CONNECTED
                        }, it.signalStrength
                    )
                }
            )
            setDone()
        }
    }

    fun onDownloadRateClicked() {
        (_wanState.value?.connection?.downloadRate)?.let {
            // If downloadRate is null, or no state has loaded yet, no route is emitted.
            _route.value = Route.DownRate(boxId, it)
        }
    }

    fun onUploadRateClicked() {
        (_wanState.value?.connection?.uploadRate)?.let {
            _route.value = Route.UpRate(boxId, it)
        }
    }

    fun onLteStateClicked() {
        (_wanState.value?.lte)?.let {
            _route.value = Route.Lte(boxId, it)
        }
    }

    /**
     * collect suspends for the flow's lifetime, and each emission replaces whatever retry stored.
     * LTE mapping here goes through ConnectionToWanState, not the inline when in retry, so
     * changing one does not change the other.
     */
    override suspend fun poll(full: Boolean) {
        with(_wanState) {
            useCase.connectionStatusStateFlow(boxId, full)
                .map { ConnectionToWanState().invoke(it) }
                .collect {
                    value = it
                }
        }
    }

    /**
     * Each route pairs boxId with the value read from the state at click time.
     */
    sealed interface Route {
        data class Lte(val boxId: String, val lteAggregation: LteAggregation) : Route

        data class DownRate(val boxId: String, val rate: ConnectionRate) : Route
        data class UpRate(val boxId: String, val rate: ConnectionRate) : Route
    }

    /* Statistics */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The same "connectionState" name is sent whatever screenClass is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "connectionState")
    }

}
