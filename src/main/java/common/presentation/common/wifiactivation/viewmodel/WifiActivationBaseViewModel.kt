package common.presentation.common.wifiactivation.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.network.useCase.NetworkUseCase
import common.domain.pairing.model.LocalWifiState
import common.domain.pairing.model.LocalWifiState.CONNECTED
import common.domain.pairing.model.LocalWifiState.DISABLED
import common.domain.pairing.model.LocalWifiState.DISCONNECTED
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import common.presentation.common.viewmodel.PollingViewModel
import common.presentation.common.wifiactivation.model.WifiActivationState
import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Base view model for handling current wifi state of the
 * Evlevel and user activation actions.
 */
open class WifiActivationBaseViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: LocalDeviceWifiUseCase,
    private val networkUseCase: NetworkUseCase
) : PollingViewModel() {

    val requireManualAction: LiveData<Unit>
        get() = _requireManualAction
    private val _requireManualAction = SingleLiveEvent<Unit>()

    val isWaiting: LiveData<Boolean>
        get() = _isWaiting
    private val _isWaiting = MutableLiveData(false)

    val timeout: LiveData<Unit>
        get() = _timeout
    private val _timeout = SingleLiveEvent<Unit>()

    val state: LiveData<WifiActivationState>
        get() = _state
    private val _state = MutableLiveData<WifiActivationState>()

    val onStateChange: LiveData<WifiActivationState>
        get() = _onStateChange
    private val _onStateChange = MutableLiveData<WifiActivationState>()

    init {
        // Sets an initial state so the first poll can tell whether the wifi is already ready.
        fetchState()
    }

    private suspend fun pollWifiState(firstPolling: Boolean, context: CoroutineContext) {
        useCase.pollWifiState(firstPolling)
            .retryWhenNetworkFail { throwable, attempt ->
                silentErrorHandler.handleException(context, throwable)
            }
            .catch { e -> Log.e("WifiActivationBaseViewModel", "Polling Error: ${e.message}") }
            .collect(::onWifiState)
    }

    private fun onWifiState(state: LocalWifiState) {
        val newState = when (state) {
            CONNECTED -> {
                if (networkUseCase.networkRepository.isVpnInUse()) {
                    WifiActivationState.Ready.WithVpn
                } else {
                    WifiActivationState.Ready.Normal
                }
            }
            DISABLED -> WifiActivationState.Disabled
            DISCONNECTED -> WifiActivationState.Enabled
        }
        // A ready wifi refreshes state (and calls setDone) before onStateChange is set, so state
        // observers see it first.
        if (newState is WifiActivationState.Ready) {
            fetchState()
        }
        // Set on every polled value, even when unchanged, unlike state.
        _onStateChange.value = newState
    }

    /**
     * Call this method to trigger a wifi activation of Evlevel.
     * If the activation could be started, [isWaiting] is notified while waiting
     * for the wifi; the state is then refreshed, or [timeout] is notified if the
     * wifi is still [LocalWifiState.DISCONNECTED].
     * Otherwise a manual action is requested.
     */
    fun enableWifi() {
        // A false result means activation can't be started here, so the user is asked to act
        // manually.
        val enabled = useCase.repository.enableWifi()
        if (enabled) {
            waitForWifi()
        } else {
            // Can't activate, trigger manual action
            requestManualAction()
        }
    }

    /**
     * Waits for the Wi-Fi to connect, notifying [isWaiting] meanwhile; the state is then refreshed, or [timeout]
     * is notified if the Wi-Fi is still off.
     */
    fun waitForWifi() {
        viewModelScope.launch {
            _isWaiting.value = true
            useCase.waitForWifiState()
            // The state is read again after the wait: Wi-Fi on but not yet connected also counts as
            // success, and only Wi-Fi still off is reported as a timeout.
            when (useCase.getWifiState()) {
                CONNECTED, DISCONNECTED -> {
                    fetchState()
                }
                DISABLED -> {
                    _timeout.call()
                }
            }
            // Reset after either outcome so the waiting indicator ends.
            _isWaiting.value = false
        }
    }

    /**
     * Call this method to update [state] from the Evlevel current [LocalWifiState]
     * and whether a VPN is in use.
     */
    fun fetchState() {
        val newState = when (useCase.getWifiState()) {
            CONNECTED -> {
                if (networkUseCase.networkRepository.isVpnInUse()) {
                    WifiActivationState.Ready.WithVpn
                } else {
                    WifiActivationState.Ready.Normal
                }
            }
            DISCONNECTED -> WifiActivationState.Enabled
            DISABLED -> WifiActivationState.Disabled
        }
        // LiveData notifies observers on every assignment, even with an equal value, so only real
        // changes are posted.
        if (_state.value != newState) {
            _state.value = newState
        }
        setDone()
    }

    override suspend fun poll(firstPolling: Boolean): Unit = coroutineScope {
        // On the first poll, a wifi already ready needs no watching, so polling is skipped; later
        // polls always collect.
        if (firstPolling && state.value is WifiActivationState.Ready) {
            return@coroutineScope
        }
        // coroutineScope waits for this child, so poll returns only once the wifi flow completes
        // or fails. Retry errors are reported with this scope's context.
        launch { pollWifiState(firstPolling, coroutineContext) }
    }

    /**
     * Trigger required manual action to activate the Evlevel Wifi.
     */
    fun requestManualAction() = _requireManualAction.call()
}
