/*
 * Drives the network home screen for one box. It loads the box's network state through
 * WifiUseCase, maps it to a NetworkHome, and publishes it as LiveData. Navigation, info messages
 * and the Wi-Fi disable confirmation go out as one-shot events. The screen is kept current either
 * by the inherited polling loop or by explicit refreshes, which stop polling first. Each time
 * state is mapped, whether from a fetch or a poll, the unsafe-encryption warning is checked. That
 * check uses a timestamp stored in the box's preferences so the warning does not repeat on every
 * update.
 */
package networkapp.presentation.network.home.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.analytics.common.model.AnalyticsBooleanValue
import common.domain.analytics.common.model.AnalyticsValue
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.domain.review.usecase.ReviewUseCase
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.viewmodel.PollingViewModel

import fr.evlevel.lib.core.extension.lifecycle.retryWhenNetworkFail
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument

import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

import networkapp.domain.analytics.network.home.model.AnalyticsStandbyValue
import networkapp.domain.analytics.network.home.usecase.AnalyticsHomeNetworkUseCase
import networkapp.domain.network.model.WifiEncryptionStatus
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.presentation.network.common.mapper.MacFilterToPresentationMapper
import networkapp.presentation.network.common.mapper.WifiStatusToConfigurationPresentation
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.home.mapper.NetworkStateToNetworkHome
import networkapp.presentation.network.home.mapper.StandbyStatusToPresentation
import networkapp.presentation.network.home.mapper.WifiPlanningTypeToHome
import networkapp.presentation.network.home.model.DisplayInfo
import networkapp.presentation.network.home.model.NetworkFeature
import networkapp.presentation.network.home.model.NetworkHome
import networkapp.presentation.network.home.model.NetworkHomeRoute
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningResult

class NetworkHomeViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiUseCase,
    private val systemUseCase: SystemServicesUseCase,
    private val boxUseCase: BoxDiscoveryUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val statsUseCase: AnalyticsHomeNetworkUseCase
) : PollingViewModel() {
    /**
     * Box key passed to the network state, Wi-Fi and preference calls below.
     */
    val boxId: String by argument()
    /**
     * Optional feature requested when the screen opens; null means no route is sent at start.
     */
    @ViewModelArgument("action")
    private val initialAction: NetworkFeature? by argument()

    /**
     * Holds the last mapped state and stays null until the first fetch or poll finishes. Handlers
     * that read it do nothing while it is null.
     */
    private val _networkHome = MutableLiveData<NetworkHome>()
    val networkHome: LiveData<NetworkHome> = _networkHome

    /**
     * Single-delivery events, so a route or message is handled once and not replayed when an
     * observer re-subscribes.
     */
    private val _route = SingleLiveEvent<NetworkHomeRoute>()
    val route: LiveData<NetworkHomeRoute> = _route

    private val _displayInfo = SingleLiveEvent<DisplayInfo>()
    val displayInfo: LiveData<DisplayInfo> = _displayInfo

    private val _showDisableConfirmation = SingleLiveEvent<Unit>()
    val showDisableConfirmation: LiveData<Unit> = _showDisableConfirmation

    /**
     * The fetch runs in a coroutine while the initial route is set synchronously. Navigation can
     * therefore happen before any data arrives. For example, EditSsid opens WifiSettings with a
     * null configuration and a default target page.
     */
    init {
        viewModelScope.launch(errorHandler) {
            setLoading()
            fetchData()
        }
        when (initialAction) {
            NetworkFeature.EditSsid -> _route.value =
                NetworkHomeRoute.WifiSettings(
                    null,
                    WifiSettingsTargetPage()
                )
            NetworkFeature.Planning -> _route.value =
                NetworkHomeRoute.Planning
            NetworkFeature.WifiDiagnostic -> _route.value = NetworkHomeRoute.WifiDiagnostic
            null -> { /* do nothing */ }
        }
    }

    /**
     * Runs on Main because it assigns LiveData values directly. The warning is checked before the
     * new state is published. If getNetworkState throws, setDone is skipped and the exception
     * reaches errorHandler.
     */
    private suspend fun fetchData() {
        withContext(Dispatchers.Main) {
            val networkState = useCase.getNetworkState(
                boxId
            )
            val statusHome =
                NetworkStateToNetworkHome()(networkState)
            showEncryptionWarningIfNeeded(statusHome)
            _networkHome.value = statusHome
            // The planning mode counts only while standby is enabled. A disabled standby with mode
            // SUSPEND is reported as None, not Sleep.
            val planningMode: StandbyPlanningMode? =
                if (networkState.standbyStatus.isEnabled) networkState.standbyStatus.planningMode else null
            val planningValue: AnalyticsValue = when (planningMode) {
                StandbyPlanningMode.SUSPEND -> AnalyticsStandbyValue.Sleep
                StandbyPlanningMode.WIFI_OFF -> AnalyticsStandbyValue.Wifi
                null -> AnalyticsStandbyValue.None
            }
            // Records the planning choice as the "has_planning" analytics user property on each
            // fetch.
            statsUseCase.repository.setUserProperty(planningValue.value, "has_planning")
            val unsafeWifiValue: AnalyticsBooleanValue =
                if (networkState.wifiStatus.configuration.wifiInfoList.any {
                        it.encryptionType?.status == WifiEncryptionStatus.UNSAFE
                    }
                ) AnalyticsBooleanValue.True else AnalyticsBooleanValue.False
        }

        setDone()
    }

    /**
     * Decides whether to route to the encryption warning, and records when it was shown so later
     * fetches and polls stay quiet.
     */
    private fun showEncryptionWarningIfNeeded(statusHome: NetworkHome) {
        val wifiConfiguration = statusHome.wifiConfiguration
        val dismissedTimestamp = useCase.repository.appPreferences
            .getBoxAppSettings(boxId)
            .wifiWarningDismissedTimestamp
        // The warning stays hidden for 14 days after it was last shown
        val snoozedShowWarning =
            dismissedTimestamp != null &&
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - dismissedTimestamp) <= 14
        val shouldShow = when (wifiConfiguration.state) {
            is WifiState.Enabled -> !snoozedShowWarning && wifiConfiguration.wifiInfo.any {
                it.encryption.robustness == WifiEncryption.Status.UNSAFE
            }
            is WifiState.Disabled -> false
        }
        // The timestamp is saved at the moment the warning is shown, which starts the snooze
        // before the next poll emission arrives.
        if (shouldShow) {
            _route.value =
                NetworkHomeRoute.EncryptionWarningMessage
            val appPreferences = useCase.repository.appPreferences
            appPreferences.getBoxAppSettings(boxId)
                .copy(wifiWarningDismissedTimestamp = System.currentTimeMillis())
                .update(appPreferences.getBoxPreferences(boxId))
        }
    }

    fun onAdvancedSettingClicked() {
        _route.value =
            NetworkHomeRoute.LanSettings
    }

    fun onDiagnosticClicked() {
        // Diagnostic opens only once a state has been loaded.
        if (_networkHome.value != null) {
            _route.value = NetworkHomeRoute.Diagnostic
        }
    }

    /**
     * Opens Wi-Fi settings on the encryption sub-setting of the first network marked UNSAFE.
     * indexOfFirst gives -1 when none is unsafe.
     */
    fun onEncryptionChangeAccepted() {
        _networkHome.value?.let { networkHome ->
            networkHome.wifiConfiguration.let {
                _route.value =
                    NetworkHomeRoute.WifiSettings(
                        wifiConfiguration = it,
                        page = WifiSettingsTargetPage(
                            index = it.wifiInfo.indexOfFirst { wifiInfo ->
                                wifiInfo.encryption.robustness == WifiEncryption.Status.UNSAFE
                            },
                            subSetting = WifiSettingsTargetPage.SubSetting.ENCRYPTION
                        )
                    )
            }
        }
    }

    /**
     * The new filter is shown at once, then reloaded from the box. When no state is loaded yet,
     * the values still differ, so refresh runs without the local copy.
     */
    fun onMacFilterResult(result: MacFilterType) {
        if (_networkHome.value?.macFilter != result) {
            _networkHome.value?.let { networkHome -> _networkHome.value = networkHome.copy(macFilter = result) }
            refresh()
        }
    }

    fun onWifiCardEditButtonClicked(index: Int) {
        _networkHome.value?.let {
            _route.value =
                NetworkHomeRoute.WifiSettings(
                    wifiConfiguration = it.wifiConfiguration,
                    page = WifiSettingsTargetPage(
                        index = index
                    )
                )
        }
    }

    fun onWifiCardPasswordLongPress(index: Int) {
        _networkHome.value?.let {
            // The index must be valid for wifiInfo, otherwise the list access throws.
            systemUseCase.copyInClipboard(it.wifiConfiguration.wifiInfo[index].password)
            _displayInfo.value = DisplayInfo.WifiKeyCopied
        }
    }

    fun onWifiMacFilterClicked() {
        _route.value =
            NetworkHomeRoute.MacFilter
    }

    fun onWifiPlanningClicked() {
        _route.value =
            NetworkHomeRoute.Planning
    }

    /**
     * Any result other than Changed.Disabled or Changed.Enabled shows no message. A refresh still
     * follows in every case.
     */
    fun onWifiPlanningResult(result: WifiPlanningResult) {
        val infoToDisplay =
            when (result) {
                is WifiPlanningResult.Changed.Disabled -> {
                    DisplayInfo.WifiPlanning.Disabled(
                        WifiPlanningTypeToHome()(
                            result.planningType
                        )
                    )
                }
                is WifiPlanningResult.Changed.Enabled -> {
                    DisplayInfo.WifiPlanning.Enabled(WifiPlanningTypeToHome()(result.planningType))
                }
                else -> {
                    null
                }
            }
        infoToDisplay?.let { _displayInfo.value = it }
        refresh()
    }

    /**
     * Polling stops before either branch. Enabled Wi-Fi asks for confirmation first, while
     * disabled Wi-Fi is switched on directly.
     */
    fun onWifiStateClicked() {
        _networkHome.value?.let {
            stopPolling()
            if (it.wifiConfiguration.state is WifiState.Enabled) {
                _showDisableConfirmation.call()
            } else {
                setWifiEnabled(true)
            }
        }
    }

    /**
     * One mapper instance is reused for every emission. A failure that retryWhenNetworkFail passes
     * on is logged and ends collection, with no error surfaced to the UI.
     */
    override suspend fun poll(isActivityResumed: Boolean) {
        val mapper = NetworkStateToNetworkHome()
        useCase.networkStateFlow(isActivityResumed, boxId).retryWhenNetworkFail(null)
            .catch { error -> Log.e("NetworkHomeViewModel", "Polling Error: " + error.message) }
            .collect {
                val networkHome = mapper(it)
                // Each polled state goes through the same warning check as a fetch.
                showEncryptionWarningIfNeeded(networkHome)
                _networkHome.value = networkHome
            }
    }

    /**
     * Polling is stopped so a poll emission cannot overwrite the state this fetch is about to
     * publish.
     */
    fun refresh() {
        stopPolling()
        viewModelScope.launch(errorHandler) {
            fetchData()
        }
    }

    /**
     * Tags analytics with the screen class under the "network" section.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        val repository = statsUseCase.repository
        repository.setCurrentScreen(screenClass, "network")
        repository.onDisplay(arrayOf("network"))
    }

    /**
     * The busy flag is set synchronously, before the coroutine starts, so the UI reflects it
     * immediately.
     */
    fun setWifiEnabled(enabled: Boolean) {
        // The Wi-Fi is shown busy before the request is sent.
        _networkHome.value?.let { networkHome -> _networkHome.value = networkHome.copy(isWifiBusy = true) }

        viewModelScope.launch(errorHandler) {
            setIdle()
            try {
                coroutineScope {
                    // The request is sent only when a Wi-Fi state is known.
                    if (_networkHome.value?.wifiConfiguration?.state != null) {
                        useCase.setWifiEnabled(boxId, enabled)
                    }
                }
            } catch (e: Exception) {
                // ConnectException is itself an IOException. Either one leads to waiting until the
                // box is reachable before reloading. Other exceptions go to errorHandler and skip
                // the reload.
                when (e) {
                    is ConnectException,
                    is IOException -> {
                        boxUseCase.waitBoxReachable(boxId)
                    }
                    else -> throw e
                }
            }
            // Publishes a freshly mapped state, replacing the copy that has isWifiBusy set.
            fetchData()
        }
    }

    fun onHomeVisible() {
        // Launched without errorHandler, unlike the other coroutines here.
        viewModelScope.launch {
            reviewUseCase.showInAppReviewIfTriggered()
        }
    }
}
