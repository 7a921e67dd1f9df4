/*
 * Drives the VPN server list screen for one box. At start it loads the list once; after that the
 * polling flow pushes updates. Both paths map the domain list to a presentation VpnServerList and
 * pass it through onVpnServerList, which updates state, reports to analytics and ends the loading
 * state. Most click and result handlers read the last list in _vpnServerList and do nothing while
 * it is null. Navigation, warnings and download results go out as one-off events, and
 * user-triggered requests report progress on actionStatus rather than on the screen-level loading
 * state.
 */
package networkapp.presentation.vpn.server.list.viewmodel

import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.common.model.AnalyticsBasicValue
import common.domain.analytics.common.model.AnalyticsParam
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.PollingViewModel
import fr.evlevel.android.fbxosapi.api.requestdata.VPNServerConfigurationData
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import networkapp.domain.analytics.vpn.model.VpnServerListData
import networkapp.domain.analytics.vpn.usecase.AnalyticsVpnServerUseCase
import networkapp.domain.vpn.server.usecase.VpnServerUseCase
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer
import networkapp.presentation.vpn.server.config.model.WireGuardSettingsResult
import networkapp.presentation.vpn.server.file.common.model.VpnConfigurationFileResult
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker
import networkapp.presentation.vpn.server.list.mapper.VpnServerListToPresentation
import networkapp.presentation.vpn.server.list.model.VpnServerList

class VpnServerListViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: VpnServerUseCase,
    private val statsUseCase: AnalyticsVpnServerUseCase
) : PollingViewModel() {
    /**
     * One-off navigation targets emitted through route; each carries only what the destination
     * screen needs.
     */
    sealed interface Route {
        data class UnsupportedProtocol(val type: UnsupportedVpnServer) : Route
        data class Configuration(val boxId: String, val vpnServerId: String) : Route
        data class UserList(val boxId: String) : Route
        data class ExternalIntent(val intent: Intent) : Route
        data class UserPicker(val argument: WireGuardUserPicker) : Route
        data object Help : Route
    }

    /**
     * The delegate runs on every read, so the value is looked up in savedStateHandle each time
     * rather than cached. boxId has no ViewModelArgument annotation here, so the key falls back to
     * "boxId".
     */
    val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        // Saved state key is the annotated argument name, falling back to the property name
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing argument throws here; inside a coroutine launched with errorHandler, the
        // failure goes to that handler.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _vpnServerList = MutableLiveData<VpnServerList>()
    val vpnServerList: LiveData<VpnServerList> = _vpnServerList

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Separate from the screen status that setLoading()/setDone() with no argument change, so an
     * action's progress doesn't hide the list.
     */
    private val _actionStatus = MutableLiveData<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    /**
     * The warning shown when a settings change makes the users' configuration files outdated.
     */
    data class ConfigurationWarning(
        @StringRes val warningTitleRes: Int,
        @StringRes val warningMessageRes: Int,
        val causeUi: WireGuardSettingsResult.Change,
    )

    private val _displayConfigurationWarning = SingleLiveEvent<ConfigurationWarning>()
    val displayConfigurationWarning: LiveData<ConfigurationWarning> = _displayConfigurationWarning

    private val _showDownloadDone = SingleLiveEvent<Intent>()
    val showDownloadDone: LiveData<Intent> = _showDownloadDone

    /**
     * Initial one-shot load. Loading is set first; the matching setDone comes from
     * onVpnServerList.
     */
    init {
        viewModelScope.launch(errorHandler) {
            setLoading()
            fetchData()
        }
    }

    /**
     * Routed through onVpnServerList so a manual load gets the same deduplication, analytics and
     * setDone as a polled update.
     */
    private suspend fun fetchData() {
        val vpnServerList = useCase.getVpnServerList(boxId)
        onVpnServerList(VpnServerListToPresentation().invoke(vpnServerList))
    }

    /**
     * distinctUntilChanged drops repeated domain values before mapping. The LiveData writes in
     * onVpnServerList must run on the main thread, hence the switch to Dispatchers.Main. collect()
     * suspends until the flow ends or polling is cancelled.
     */
    override suspend fun poll(polling: Boolean) {
        useCase.vpnServerListFlow(boxId, polling)
            .distinctUntilChanged()
            .map(VpnServerListToPresentation()::invoke)
            .onEach { withContext(Dispatchers.Main) { onVpnServerList(it) } }
            .collect()
    }

    fun refresh() {
        viewModelScope.launch(errorHandler) {
            // Polling is stopped before the reload, so no polled update lands between setLoading
            // and the fresh fetch.
            stopPolling()
            setLoading()
            fetchData()
        }
    }

    fun onConfigurationFileResult(result: VpnConfigurationFileResult) {
        viewModelScope.launch(errorHandler(_actionStatus)) {
            // Without a loaded list there is no WireGuard server id, so the coroutine ends before
            // any loading status is shown.
            val wg = _vpnServerList.value?.wireGuard ?: return@launch
            setLoading(_actionStatus)
            // DOWNLOAD hands the returned Intent to showDownloadDone; SEND wraps the sending
            // Intent in an ExternalIntent route.
            when (result.fileUsage) {
                VpnConfigurationFileResult.FileUsage.DOWNLOAD ->
                    _showDownloadDone.value = useCase.downloadConfigurationFile(boxId, wg.id, result.userName)
                VpnConfigurationFileResult.FileUsage.SEND ->
                    _route.value = Route.ExternalIntent(
                        useCase.downloadConfigurationFileForSending(boxId, wg.id, result.userName)
                    )
            }
            // Reached only if the download succeeded; a failure is sent to
            // errorHandler(_actionStatus) instead.
            setDone(_actionStatus)
        }
    }

    fun onConfigurationMenuClicked() {
        // Does nothing until a list with a WireGuard id has been loaded.
        val id = _vpnServerList.value?.wireGuard?.id
        if (id != null) {
            _route.value = Route.Configuration(boxId, id)
        }
    }

    fun onDevicesButtonClicked() {
        _route.value = Route.UserList(boxId)
    }

    fun onFilesButtonClicked() {
        // Offers the users of the last loaded list; does nothing while no list is loaded.
        _vpnServerList.value?.apply {
            _route.value = Route.UserPicker(
                WireGuardUserPicker(wireGuard.users)
            )
        }
    }

    fun onGoToFileButtonClicked(intent: Intent) {
        _route.value = Route.ExternalIntent(intent)
    }

    fun onHelpClicked() {
        _route.value = Route.Help
    }

    fun onIpsecClicked() {
        _route.value = Route.UnsupportedProtocol(UnsupportedVpnServer.IPSEC)
    }

    fun onOpenVpnBridgeClicked() {
        _route.value = Route.UnsupportedProtocol(UnsupportedVpnServer.OPENVPN_BRIDGE)
    }

    fun onOpenVpnRoutedClicked() {
        _route.value = Route.UnsupportedProtocol(UnsupportedVpnServer.OPENVPN_ROUTED)
    }

    fun onPptpClicked() {
        _route.value = Route.UnsupportedProtocol(UnsupportedVpnServer.PPTP)
    }

    /**
     * A null list, or one equal to the current value, skips both the assignment and the analytics
     * event, but setDone still runs. For example, a polled list identical to the shown one only
     * clears the loading state.
     */
    fun onVpnServerList(presentation: VpnServerList?) {
        presentation
            ?.takeIf { it != _vpnServerList.value }
            ?.also { _vpnServerList.value = it }
            ?.also {
                // Report the new server state to analytics
                _vpnServerList.value?.apply {
                    // Mapping: Error gives ERROR, Started or Starting gives ACTIVE, Stopped or
                    // Stopping gives INACTIVE. The connection count comes only from Started. For
                    // example, Stopping with 3 users reports INACTIVE, 3 devices and 0
                    // connections.
                    val state = wireGuard.state
                    val data = VpnServerListData(
                        when (state) {
                            VpnServerList.WireGuard.State.Stable.Error -> VpnServerListData.Status.ERROR
                            is VpnServerList.WireGuard.State.Stable.Started,
                            VpnServerList.WireGuard.State.Transient.Starting -> VpnServerListData.Status.ACTIVE
                            VpnServerList.WireGuard.State.Stable.Stopped,
                            VpnServerList.WireGuard.State.Transient.Stopping -> VpnServerListData.Status.INACTIVE
                        },
                        wireGuard.users.size,
                        (state as? VpnServerList.WireGuard.State.Stable.Started)?.connectionCount ?: 0
                    )
                    statsUseCase.repository.onEvent(
                        arrayOf("serverVpnStatus"),
                        AnalyticsParam("vpn_status", AnalyticsBasicValue(data.status.value)),
                        AnalyticsParam("nb_device", AnalyticsBasicValue(data.userCount)),
                        AnalyticsParam("nb_connection", AnalyticsBasicValue(data.connectionCount))
                    )
                }
            }

        setDone()
    }

    fun onWireGuardConfigurationResult(result: WireGuardSettingsResult) {
        // Settings results are ignored until a list has been loaded.
        if (_vpnServerList.value != null) {
            viewModelScope.launch(errorHandler) {
                // Passes whether PORT is among the changes. When the use case answers true, the
                // warning always names PORT as its cause.
                if (useCase.shouldUpdateWireGuardUserConfiguration(boxId, result.changes.contains(WireGuardSettingsResult.Change.PORT))) {
                    _displayConfigurationWarning.value = ConfigurationWarning(
                        R.string.vpn_wireguard_configuration_warning_title,
                        R.string.vpn_wireguard_configuration_warning_message,
                        WireGuardSettingsResult.Change.PORT,
                    )
                }
            }
        }
    }

    /**
     * Accepting the warning opens the user picker, so that each user gets a new file with the changed [cause].
     */
    fun onYesConfigurationWarning(@Suppress("UNUSED_PARAMETER") cause: WireGuardSettingsResult.Change) =
        onFilesButtonClicked()

    /**
     * Declining the warning leaves all state unchanged.
     */
    fun onNoConfigurationWarning() = Unit

    fun onWireGuardSwitchChecked(checked: Boolean) {
        // Acts only when the requested state differs from isEnabled. With no list, isEnabled is
        // null and the test passes, but the let below does nothing.
        if (_vpnServerList.value?.wireGuard?.isEnabled != checked) {
            _vpnServerList.value?.let { vpnServerList ->
                viewModelScope.launch(errorHandler(_actionStatus)) {
                    // Polling is stopped so a polled value doesn't overwrite the list while the
                    // edit is in progress.
                    stopPolling()
                    setLoading(_actionStatus)
                    useCase.repository.getApi(boxId)
                        .editVpnServerConfiguration(
                            vpnServerList.wireGuard.id,
                            VPNServerConfigurationData(checked)
                        )
                        .exec()
                    // The action is marked done before the reload, and any error during fetchData
                    // is then reported on _actionStatus. The reload refreshes the switch state
                    // through onVpnServerList.
                    setDone(_actionStatus)
                    fetchData()
                }
            }
        }
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The one-element array is spread into the vararg screen names.
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("serverVpnList"))
    }
}
