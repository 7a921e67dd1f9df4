/*
 * Drives the WPS pairing screen for one box: it loads the WPS state, exposes it and related
 * request statuses as LiveData, and re-polls every two seconds while a pairing session is running.
 * The session id returned by each fetch is kept and sent back on the next fetch and on stop.
 * Enabling Wi-Fi and disabling MAC filtering both wait for Wi-Fi to be started and WPS to be
 * ready, then start WPS. Failures reach onError, which builds a specific UI error from fresh WPS
 * and Wi-Fi status.
 */
package networkapp.presentation.device.pairing.wps.viewmodel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.ExceptionItem
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument


import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.device.wps.model.WpsState
import networkapp.domain.device.wps.usecase.WpsUseCase
import networkapp.domain.network.model.WifiState
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper
import networkapp.presentation.common.model.ConnectExceptionType
import networkapp.presentation.device.pairing.wps.mapper.WpsStateAndWifiStatusToUiError
import networkapp.presentation.device.pairing.wps.mapper.WpsStateDomainToWpsUi
import networkapp.presentation.device.wps.model.WpsNetworkInfo
import networkapp.presentation.device.pairing.wps.model.WpsStateUi
import networkapp.presentation.network.common.mapper.WifiStatusToConfigurationPresentation

import java.io.IOException
import java.net.ConnectException

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class WpsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WpsUseCase,
    private val wifiUseCase: WifiUseCase,
    private val macFilterUseCase: MacFilterUseCase,
    private val boxUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase
) : RequestStatusViewModel(ConnectExceptionTypeMapper()) {

    companion object {
        /**
         * Delay in milliseconds between polls while pairing, so 2000 means one fetch every two
         * seconds.
         */
        private const val REFRESH_DELAY = 2000L
    }

    // Read from the saved state under the @ViewModelArgument name, or the property name if none is given
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lambda runs on every read of boxId, so each use reads the saved state again. The
        // property carries no annotation, so the key is its own name. A missing value throws on
        // the first read.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    private val _wpsState = MutableLiveData<WpsStateUi>()
    val wpsState: LiveData<WpsStateUi> = _wpsState

    private val _onError = MutableLiveData<WpsStateUi.Error>()
    val onError: LiveData<WpsStateUi.Error> = _onError

    private val _wifiEnablingStatus = MutableLiveData<RequestStatus>()
    val wifiEnablingStatus: LiveData<RequestStatus> = _wifiEnablingStatus

    private val _macFilterDisablingStatus = MutableLiveData<RequestStatus>()
    val macFilterDisablingStatus: LiveData<RequestStatus> = _macFilterDisablingStatus

    private val _isEnabled = MutableLiveData<Boolean>()
    val isEnabled: LiveData<Boolean> = _isEnabled

    private val _onNetworkSettingsChanged = SingleLiveEvent<WpsNetworkInfo>()
    val onNetworkSettingsChanged: LiveData<WpsNetworkInfo> = _onNetworkSettingsChanged

    private val _success = SingleLiveEvent<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _actionStatus = SingleLiveEvent<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that a second enableWps call cancels a toggle that is still pending.
     */
    private var wpsEnabledJob: Job? = null
    /**
     * Null means no known session, and in that case stopWps does nothing.
     */
    private var startedSessionId: Long? = null

    init {
        // Loading is set before the first fetch so the screen shows progress until the first
        // result.
        setLoading()
        fetchWpsState()
    }

    override fun onCleared() {
        // Drops any pending poll so that no fetch is posted after the view model is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private fun scheduleReload() {
        // Clearing first keeps at most one reload pending, so repeated Pairing results do not
        // stack polls.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            fetchWpsState()
        }, REFRESH_DELAY)
    }

    fun fetchWpsState() {
        viewModelScope.launch(errorHandler) {
            // If this call throws, the remaining steps and setDone are skipped and the coroutine's
            // errorHandler takes over.
            val wpsStateDomain = useCase.getWpsState(boxId, startedSessionId)
            startedSessionId = wpsStateDomain.startedSessionId
            _isEnabled.value = wpsStateDomain.isEnabled
            _wpsState.value = WpsStateDomainToWpsUi().invoke(wpsStateDomain).apply {
                // Keep polling while a pairing session is in progress
                if (this is WpsStateUi.Success.Pairing) {
                    scheduleReload()
                }
                // Set on every fetch, so it is true only for Succeed and false for any other
                // state.
                _success.value = this is WpsStateUi.Success.Succeed
            }
            setDone()
        }
    }

    fun stopWps() {
        startedSessionId?.let { sessionId ->
            viewModelScope.launch(errorHandler) {
                // The session id is captured before launch. After the stop succeeds it is cleared
                // and the state is fetched again.
                useCase.repository.stopWpsSession(boxId, sessionId)
                startedSessionId = null
                fetchWpsState()
            }
        }
    }

    override fun onError(item: ExceptionItem) {
        viewModelScope.launch(errorHandler) {
            // A MAC filter error maps straight to its UI error. Any other error fetches the WPS
            // state and the Wi-Fi status in parallel and combines them. A combined result that is
            // not an Error becomes Unknown.
            _onError.value = if (item.type == ConnectExceptionType.WPS_MAC_FILTER) {
                WpsStateUi.Error.MacFilterEnabled
            } else {
                val wpsState = async {
                    WpsStateDomainToWpsUi().invoke(useCase.getWpsState(boxId, startedSessionId))
                }
                val wifiStatus = async {
                    WifiStatusToConfigurationPresentation().invoke(wifiUseCase.getWifiStatus(boxId))
                }
                WpsStateAndWifiStatusToUiError().invoke(wpsState.await(), wifiStatus.await())
                    as? WpsStateUi.Error ?: WpsStateUi.Error.Unknown
            }
            // Both side-action statuses are closed so their progress indicators stop whatever
            // failed.
            setDone(_wifiEnablingStatus)
            setDone(_macFilterDisablingStatus)
        }
    }

    fun retry() {
        // Full loading is shown only when no state was ever loaded. Otherwise the last state stays
        // visible while fetching.
        wpsState.value ?: setLoading()
        fetchWpsState()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("wps"))
    }

    fun disableMacFiltering() {
        viewModelScope.launch(errorHandler) {
            setLoading(_macFilterDisablingStatus)
            // A network failure is expected while the box applies the change: wait for it to come back
            @Suppress("SwallowedException")
            try {
                // A failure of the call is rethrown here, including one from work it starts inside
                // this scope, so the catch below sees it.
                coroutineScope {
                    macFilterUseCase.repository.enableFiltering(boxId, MacFilterType.DISABLED)
                }
            } catch (e: Exception) {
                // IO failures, which include ConnectException, are answered by waiting until the
                // box is reachable again. Any other exception is rethrown.
                when (e) {
                    is IOException, is ConnectException -> boxUseCase.waitBoxReachable(boxId)
                    else -> throw e
                }
            }
            // Completion, the settings-change notice and WPS start happen only after the services
            // are back.
            waitServiceAvailable()
            setDone(_macFilterDisablingStatus)
            _onNetworkSettingsChanged.value = WpsNetworkInfo.MAC_FILTERING_DISABLED
            startWpsInternal()
        }
    }

    fun enableWifi() {
        viewModelScope.launch(errorHandler) {
            setLoading(_wifiEnablingStatus)
            // The planning check picks the action. If the schedule turned Wi-Fi off, the planning
            // is disabled; otherwise Wi-Fi is switched on. Only the first case triggers a
            // settings-change notice.
            val isWifiDisabledByPlanning = wifiUseCase.isWifiDisabledByPlanning(boxId)
            if (isWifiDisabledByPlanning) {
                wifiUseCase.disableWifiPlanning(boxId)
            } else {
                wifiUseCase.setWifiEnabled(boxId, true)
            }
            waitServiceAvailable()
            setDone(_wifiEnablingStatus)
            if (isWifiDisabledByPlanning) {
                _onNetworkSettingsChanged.value = WpsNetworkInfo.WIFI_PLANNING_DISABLED
            }
            startWpsInternal()
        }
    }

    private suspend fun startWpsInternal() {
        // The follow-up fetch starts polling if the new state is Pairing.
        useCase.startWps(boxId)
        fetchWpsState()
    }

    fun startWps() {
        viewModelScope.launch(errorHandler) {
            statsUseCase.repository.onClick(arrayOf("wps"))
            startWpsInternal()
        }
    }

    private suspend fun waitServiceAvailable() {
        // Wi-Fi must report Started before the WPS READY wait begins.
        wifiUseCase.waitWifiState(boxId, WifiState.Started)
        useCase.waitWpsState(boxId, WpsState.Status.READY)
    }

    fun enableWps(enable: Boolean) {
        // Cancelling the previous job and setting loading synchronously makes the latest call win.
        // Failures are reported through _actionStatus.
        wpsEnabledJob?.cancel()
        setLoading(_actionStatus)
        wpsEnabledJob = viewModelScope.launch(errorHandler(_actionStatus)) {
            // A network failure is expected while the box applies the change: wait for it to come back
            @Suppress("SwallowedException")
            try {
                coroutineScope {
                    useCase.repository.setWpsEnabled(boxId, enable)
                }
            } catch (e: Exception) {
                when (e) {
                    is IOException, is ConnectException -> boxUseCase.waitBoxReachable(boxId)
                    else -> throw e
                }
            }
            // The state is refreshed after the toggle, even after a recovered network failure,
            // before the action is marked done.
            fetchWpsState()
            setDone(_actionStatus)
        }
    }
}
