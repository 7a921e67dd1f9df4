/*
 * Keeps the LTE aggregation state of one box for the screen, seeded from the navigation argument
 * and then refreshed by a polling flow. Polling and the one-off fetch after a toggle both write
 * the same LiveData, so whichever finishes last decides what is shown. A toggle stops polling,
 * sends the inverted enabled flag, re-reads the status once, and reports its own progress through
 * actionStatus.
 */
package networkapp.presentation.home.lte.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.android.fbxosapi.api.requestdata.WanAggregationConfigurationData
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase
import networkapp.domain.network.model.LteConnectionStatus.ModemState
import networkapp.domain.network.usecase.WanUseCase
import networkapp.presentation.home.common.mapper.LteStatusToPresentation
import networkapp.presentation.home.common.model.LteAggregation

class LteAggregationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WanUseCase,
    private val statsUseCase: AnalyticsWanStateUseCase
) : PollingViewModel() {

    @ViewModelArgument("lteAggregation")
    private val initialLteAggregation by argument<LteAggregation>()
    val boxId by argument<String>()

    private val _lteAggregation = MutableLiveData<LteAggregation>()
    val lteAggregation: LiveData<LteAggregation>
        get() = _lteAggregation

    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus>
        get() = _actionStatus

    /**
     * Seeding from the argument lets the screen show a value before the first poll or fetch
     * returns.
     */
    init {
        _lteAggregation.value = initialLteAggregation
        setDone()
    }

    /**
     * Makes one status request; if the use case returns null, the LiveData keeps its previous
     * value.
     */
    private suspend fun fetchLteAggregation() {
        boxId.let { boxId ->
            useCase.getLteConnectionStatus(boxId)?.let { status ->
                LteAggregation(
                    isEnabled = status.isEnabled,
                    state = when (status.modemState) {
                        ModemState.DISABLED -> LteAggregation.State.DISABLED
                        ModemState.NO_SIM -> LteAggregation.State.NO_SIM
                        // A PIN-locked and a PUK-locked modem are both shown as LOCKED.
                        ModemState.PIN_LOCKED,
                        ModemState.PUK_LOCKED -> LteAggregation.State.LOCKED
                        ModemState.STARTING -> LteAggregation.State.STARTING
                        ModemState.NOT_DETECTED -> LteAggregation.State.NOT_DETECTED
                        ModemState.STOPPED -> LteAggregation.State.STOPPED
                        ModemState.WAITING_RADIO -> LteAggregation.State.WAITING_RADIO
                        // The modem's WAITING_NETWORK is shown as CONNECTING; every other modem
                        // state keeps its own presentation state.
                        ModemState.WAITING_NETWORK -> LteAggregation.State.CONNECTING
                        ModemState.CONNECTED -> LteAggregation.State.CONNECTED
                    },
                    signalStrength = status.signalStrength
                )
            }
        }?.also {
            _lteAggregation.value = it
            setDone()
        }
    }

    private suspend fun pollConnectionStatus(firstPolling: Boolean) {
        val mapper = LteStatusToPresentation()
        // The firstPolling flag is passed through as initialDelay, and each emitted status
        // replaces the LiveData value as it arrives.
        useCase.lteConnectionStatusFlow(
            initialDelay = firstPolling,
            boxId = boxId
        ).map {
            mapper.invoke(it)
        }
            .retryWhenNetworkFail(null)
            .collect { _lteAggregation.value = it }
    }

    override suspend fun poll(firstPolling: Boolean) {
        // coroutineScope makes poll suspend until the launched collection ends, rather than
        // returning at once.
        coroutineScope {
            launch { pollConnectionStatus(firstPolling) }
        }
    }

    fun onLteEnabledClicked() {
        // Nothing in this method restarts polling after the toggle, so later values come only from
        // the fetch below.
        stopPolling()
        // Does nothing when no aggregation is loaded. For example, a current isEnabled of true
        // sends false.
        _lteAggregation.value?.let { lteAggregation ->
            viewModelScope.launch(errorHandler(_actionStatus)) {
                setLoading(_actionStatus)
                // If this call throws, the fetch and setDone below are skipped and the error goes
                // to the handler bound to actionStatus.
                useCase.repository.api(boxId)
                    .setWanAggregationConfiguration(WanAggregationConfigurationData(!lteAggregation.isEnabled))
                    .exec()
                fetchLteAggregation()
                setDone(_actionStatus)
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Every call reports the given class under the fixed screen name "lteConfig".
        statsUseCase.repository.setCurrentScreen(screenClass, "lteConfig")
    }
}
