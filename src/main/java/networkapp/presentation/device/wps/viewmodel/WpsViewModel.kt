package networkapp.presentation.device.wps.viewmodel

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
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.device.wps.usecase.WpsUseCase
import networkapp.domain.network.usecase.MacFilterUseCase
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper
import networkapp.presentation.common.model.ConnectExceptionType
import networkapp.presentation.device.wps.mapper.WpsStateAndWifiStatusToUiError
import networkapp.presentation.device.wps.mapper.WpsStateDomainToWpsUi
import networkapp.presentation.device.wps.model.WpsNetworkInfo
import networkapp.presentation.device.wps.model.WpsStateUi
import networkapp.presentation.network.common.mapper.WifiStatusToConfigurationPresentation
import java.io.IOException
import java.net.ConnectException

class WpsViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WpsUseCase,
    private val wifiUseCase: WifiUseCase,
    private val macFilterUseCase: MacFilterUseCase,
    private val boxUseCase: BoxDiscoveryUseCase,
    private val statsUseCase: AnalyticsDeviceUseCase,
) : RequestStatusViewModel(ConnectExceptionTypeMapper()) {

    /**
     * Read from the saved state, under the [ViewModelArgument] name if one is set,
     * otherwise under the property name.
     */
    private val boxId: String by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Throws when the argument is missing from the saved state, so the ViewModel cannot run
        // without a box id.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /** Current WPS state */
    private val wpsState = MutableLiveData<WpsStateUi>()
    /** Errors that occur during WPS state validation/action are handled by this LiveData. */
    private val onError = MutableLiveData<WpsStateUi.Error>()
    /**
     * Enable wifi result:
     * - [RequestStatus.Loading] if the wifi enabling is loading.
     * - [RequestStatus.Done] success of the wifi enabling.
     */
    private val wifiEnablingStatus = MutableLiveData<RequestStatus>()
    /**
     * MAC filtering disabling result:
     * - [RequestStatus.Loading] if the MAC filtering disabling is loading.
     * - [RequestStatus.Done] success of the MAC filtering disabling.
     */
    private val macFilterDisablingStatus = MutableLiveData<RequestStatus>()
    /** Current state of the WPS. Value is empty if the value can't be fetched. */
    private val isEnabled = MutableLiveData<Boolean>()

    /** Network setting changed so that the WPS could be started. */
    private val onNetworkSettingsChanged = SingleLiveEvent<WpsNetworkInfo>()

    /** Whether the WPS pairing succeeded. */
    private val success = SingleLiveEvent<Boolean>()

    /** WPS state refresh timer */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // The screen shows loading before the first state fetch.
        setLoading()
        fetchWpsState()
    }

    /** Synchronise WPS info and status */
    fun fetchWpsState() {
        viewModelScope.launch(errorHandler) {
            val wpsState = useCase.getWpsState(boxId, startedSessionId)
            startedSessionId = wpsState.startedSessionId
            isEnabled.value = wpsState.isEnabled
            val converted = WpsStateDomainToWpsUi()(wpsState)
            // If we are pairing we keep fetching data to be able to display a success or failure
            if (converted is WpsStateUi.Success.Pairing) {
                scheduleReload()
            }
            // Set on every fetch, so it is false for any state other than Succeed, including
            // Pairing.
            success.value = converted is WpsStateUi.Success.Succeed
            this@WpsViewModel.wpsState.value = converted
            setDone()
        }
    }

    /**
     * Sent with every state request and replaced by the session id it returns; stopWps does
     * nothing while this is null.
     */
    private var startedSessionId: Long? = null

    private fun scheduleReload() {
        // Drops any pending reload first, so repeated Pairing results keep one timer instead of
        // stacking several polls.
        handler.removeCallbacksAndMessages(null)
        // While pairing, the state is polled every REFRESH_DELAY (2000 ms, so 2 s) until the
        // result is no longer Pairing.
        handler.postDelayed({ fetchWpsState() }, REFRESH_DELAY)
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private var wpsEnabledJob: Job? = null

    /**
     * Enables or disables the WPS.
     *
     * @param isEnabled state of the WPS request
     */
    fun enableWps(isEnabled: Boolean) {
        // Cancels a toggle still in flight so only the last requested state goes on to refresh the
        // screen.
        wpsEnabledJob?.cancel()
        wpsEnabledJob = viewModelScope.launch(errorHandler) {
            try {
                // coroutineScope rethrows the request's failure here, so it can be caught instead
                // of going straight to errorHandler.
                coroutineScope {
                    useCase.repository.setWpsEnabled(boxId, isEnabled)
                }
            } catch (e: Exception) {
                // A connection or IO error is not treated as failure: the code waits until the box
                // is reachable and continues. Any other exception goes to errorHandler.
                when (e) {
                    is ConnectException, is IOException -> boxUseCase.waitBoxReachable(boxId)
                    else -> throw e
                }
            }
            fetchWpsState()
            setDone()
        }
    }

    /**
     * Disables the MAC filtering.
     */
    fun disableMacFiltering() {
        viewModelScope.launch(errorHandler) {
            macFilterDisablingStatus.setLoading()
            try {
                coroutineScope {
                    macFilterUseCase.repository.enableFiltering(boxId, MacFilterType.DISABLED)
                }
            } catch (e: Exception) {
                when (e) {
                    is ConnectException, is IOException -> boxUseCase.waitBoxReachable(boxId)
                    else -> throw e
                }
            }
            // Starting WPS waits until WiFi is started and WPS is ready.
            waitServiceAvailable()
            macFilterDisablingStatus.setDone()
            onNetworkSettingsChanged.value = WpsNetworkInfo.MAC_FILTERING_DISABLED
            startWpsInternal()
        }
    }

    /***
     * Enables the WIFI. Disables wifi planning if it is set
     */
    fun enableWifi() {
        viewModelScope.launch(errorHandler) {
            wifiEnablingStatus.setLoading()
            // When planning is what turned WiFi off, planning is disabled instead of enabling WiFi
            // directly; only then is the planning event sent.
            val isWifiDisabledByPlanning = wifiUseCase.isWifiDisabledByPlanning(boxId)
            if (isWifiDisabledByPlanning) {
                wifiUseCase.disableWifiPlanning(boxId)
            } else {
                wifiUseCase.setWifiEnabled(boxId, true)
            }
            waitServiceAvailable()
            wifiEnablingStatus.setDone()
            if (isWifiDisabledByPlanning) {
                onNetworkSettingsChanged.value = WpsNetworkInfo.WIFI_PLANNING_DISABLED
            }
            startWpsInternal()
        }
    }

    /**
     * Starts the WPS request.
     */
    fun startWps() {
        viewModelScope.launch(errorHandler) {
            // The click is recorded before WPS is started.
            statsUseCase.repository.onClick(arrayOf("wps"))
            startWpsInternal()
        }
    }

    fun getMacFilterDisablingStatus(): LiveData<RequestStatus> {
        return macFilterDisablingStatus
    }
    /**
     * If an error occurs, this method will be called.
     *
     * This provides an [ExceptionItem] that can be used to know the type of the error
     * (see [ExceptionItem.type]).
     */
    override fun onError(item: ExceptionItem) {
        viewModelScope.launch(errorHandler) {
            // A MAC filter error is shown directly, without fetching the WPS and WiFi states.
            if (item.type == ConnectExceptionType.WPS_MAC_FILTER) {
                // Workaround UI error
                onError.value = WpsStateUi.Error.MacFilterEnabled
                wifiEnablingStatus.setDone()
                macFilterDisablingStatus.setDone()
            } else {
                // The WPS state and the WiFi status are requested concurrently and combined once
                // both have returned.
                val deferredCurrentWpsState = async {
                    val wpsState = useCase.getWpsState(boxId, startedSessionId)
                    WpsStateDomainToWpsUi()(wpsState)
                }
                val deferredWifiStatus = async {
                    val wifiStatus = wifiUseCase.getWifiStatus(boxId)
                    WifiStatusToConfigurationPresentation()(wifiStatus)
                }
                val wpsUIState = deferredCurrentWpsState.await()
                val wifiConfig = deferredWifiStatus.await()
                onError.value = WpsStateAndWifiStatusToUiError()(wpsUIState, wifiConfig)
                    // Falls back to Unknown when the mapper does not return an Error.
                    as? WpsStateUi.Error ?: WpsStateUi.Error.Unknown

                // setDone to be able to catch the error again in the react's behavior
                wifiEnablingStatus.setDone()
                macFilterDisablingStatus.setDone()
            }
        }
    }

    /** Starts the WPS request without changing linked LiveData.
     */
    private suspend fun startWpsInternal() {
        // Starting WPS is followed by a fetch, which begins the polling while pairing.
        useCase.startWps(boxId)
        fetchWpsState()
    }

    /** Waits until the WiFi is started and the WPS is ready. */
    private suspend fun waitServiceAvailable() {
        // WiFi must reach Started before WPS readiness is awaited.
        wifiUseCase.waitWifiState(boxId, networkapp.domain.network.model.WifiState.Started)
        useCase.waitWpsState(boxId, networkapp.domain.device.wps.model.WpsState.Status.READY)
    }

    /**
     * Stop the wps session if running.
     */
    fun stopWps() {
        startedSessionId?.let {
            viewModelScope.launch(errorHandler) {
                useCase.repository.stopWpsSession(boxId, it)
                // Cleared before the refresh so the next state request does not send the stopped
                // session id.
                startedSessionId = null
                fetchWpsState()
            }
        }
    }

    fun getWpsState(): LiveData<WpsStateUi> {
        return wpsState
    }

    fun getOnError(): LiveData<WpsStateUi.Error> {
        return onError
    }

    fun getWifiEnablingStatus(): LiveData<RequestStatus> {
        return wifiEnablingStatus
    }

    fun isEnabled(): LiveData<Boolean> {
        return isEnabled
    }

    fun getOnNetworkSettingsChanged(): LiveData<WpsNetworkInfo> {
        return onNetworkSettingsChanged
    }

    fun getSuccess(): LiveData<Boolean> {
        return success
    }

    fun retry() {
        // The loading state is shown only when nothing has been displayed yet; otherwise the
        // current state stays visible during the retry.
        if (wpsState.value == null) {
            setLoading()
        }
        fetchWpsState()
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "wps")
    }

    companion object {
        /**
         * Delay between state polls, in milliseconds.
         */
        private const val REFRESH_DELAY = 2000L
    }
}
