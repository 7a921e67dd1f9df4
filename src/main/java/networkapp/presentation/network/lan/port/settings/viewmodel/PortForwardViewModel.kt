/*
 * Backs a list of port-forwarding rules for one box: it loads the rules into forwardingConfig and
 * turns user actions into one-shot routes, action statuses and warnings. Construction marks the
 * screen as loading and starts a refresh. Deleting a rule, toggling one, or getting a config
 * result each ends by calling refresh again, so the list is reloaded from the box. Lookups by id
 * read the last loaded settings, so edit, actions and toggle do nothing until a refresh has
 * succeeded.
 */
package networkapp.presentation.network.lan.port.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.usecase.PortForwardingUseCase
import networkapp.presentation.network.lan.port.common.mapper.PortForwardingToPresentationMapper
import networkapp.presentation.network.lan.port.common.mapper.PortToDomainMapper
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfigResult
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSelectDeviceInputType
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSettings
import networkapp.domain.network.model.PortForwarding as DomainPortForwarding

class PortForwardViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: PortForwardingUseCase,
        private val statsUseCase: AnalyticsLanSettingsUseCase,
) : RequestStatusViewModel(), ArgumentViewModel {

    // Reads the argument named by @ViewModelArgument (or the property name) from the saved state
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val name = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The lambda runs on every read of boxId, with no caching. A missing key throws
        // IllegalArgumentException, and the message names the property, not the key that was
        // looked up.
        savedStateHandle.get<String>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Stays null until the first refresh succeeds. A failed refresh keeps the previous value.
     */
    private val _forwardingConfig = MutableLiveData<PortForwardingSettings>()
    val forwardingConfig: LiveData<PortForwardingSettings> = _forwardingConfig

    /**
     * Navigation requests are single events, so a rotation does not replay an old route.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    private val _actionStatus = SingleLiveEvent<RequestStatus>()
    val actionStatus: LiveData<RequestStatus> = _actionStatus
    /**
     * Fed from two places: a toggle that fails with EXISTS, and a config result of SourceExist.
     */
    private val _disabledWarning = SingleLiveEvent<Warning>()
    val disabledWarning: LiveData<Warning> = _disabledWarning

    init {
        // Loading is set before refresh launches; only a successful refresh calls setDone.
        setLoading()
        refresh()
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("portForwardingList"))
    }

    fun askEditPortForward(portForwardId: String) {
        val forwardingConfig = _forwardingConfig.value
        // Returns without routing if nothing is loaded yet or no rule has this id.
        val config = forwardingConfig?.let { portForwardingSettings ->
            portForwardingSettings.portForwardingList.firstOrNull { it.id == portForwardId }
        } ?: return
        _route.value = Route.Edit(config)
    }

    fun deletePortForward(portForwardId: String) {
        // Failures go to _actionStatus instead of the screen status. A non-numeric id makes toLong
        // throw inside the coroutine, and that is handled the same way. refresh runs only if exec
        // completes without throwing.
        viewModelScope.launch(errorHandler(_actionStatus)) {
            EvlevelOsService.get(useCase.repository.preferences.loadBoxConfiguration(boxId))
                .deletePortForwardingConfiguration(portForwardId.toLong())
                .exec()
            refresh()
        }
    }

    fun onAddButtonClicked() {
        _route.value = Route.Add
    }

    fun showActions(id: String) {
        val forwardingConfig = _forwardingConfig.value
        val config = forwardingConfig?.let { portForwardingSettings ->
            portForwardingSettings.portForwardingList.firstOrNull { it.id == id }
        } ?: return
        _route.value = Route.ShowActions(config)
    }

    fun setPortForwardEnable(portForwardId: String, enabled: Boolean) {
        val config = forwardingConfig.value?.let { settings ->
            settings.portForwardingList.firstOrNull { it.id == portForwardId }
        } ?: return
        // The handler lambda yields whether the error type is EXISTS, and in that case also posts
        // AlreadyEnabledByOther.
        viewModelScope.launch(errorHandler(_actionStatus) { throwable ->
            (throwable.type == CommonExceptionType.EXISTS)
                .also { exists -> if (exists) _disabledWarning.setValue(Warning.AlreadyEnabledByOther) }
        }) {
            // The whole domain rule is rebuilt from the loaded presentation copy; only enabled
            // takes the new value.
            val mapper = PortToDomainMapper()
            val protocol = when (config.ipProto) {
                PortForwarding.Protocol.TCP -> DomainPortForwarding.Protocol.TCP
                PortForwarding.Protocol.UDP -> DomainPortForwarding.Protocol.UDP
            }
            val sourcePort = mapper.invoke(config.sourcePort)
            // Only Custom keeps its address, with the flag false. Any, and every other subtype,
            // becomes SourceIp(null, true).
            val sourceIp = when (val ip = config.sourceIp) {
                PortForwardingSourceIp.Any -> DomainPortForwarding.SourceIp(null, true)
                is PortForwardingSourceIp.Custom -> DomainPortForwarding.SourceIp(ip.ip, false)
                else -> DomainPortForwarding.SourceIp(null, true)
            }
            val targetPort = mapper.invoke(config.targetPort)
            // The rule id is parsed with toLong; a non-numeric id fails before the request is
            // sent.
            useCase.repository.editPortForwarding(
                boxId,
                DomainPortForwarding(
                    config.id.toLong(),
                    enabled,
                    protocol,
                    sourcePort,
                    sourceIp,
                    config.targetIp,
                    targetPort,
                    config.comment,
                    config.hostname
                )
            )
            refresh()
        }
    }

    fun onAddDevice(device: PortForwardingDevice) {
        _route.value = Route.Create(device)
    }

    /**
     * Ok just reloads. SourceExist reloads and also warns that the rule was disabled by the
     * change.
     */
    fun onConfigResult(result: PortForwardingConfigResult) {
        when (result) {
            PortForwardingConfigResult.Success.Ok -> refresh()
            PortForwardingConfigResult.Success.SourceExist -> {
                refresh()
                _disabledWarning.setValue(Warning.DisabledAfterChange)
            }
        }
    }

    fun refresh() {
        // Uses the plain errorHandler, so load failures go to the base request status, not
        // actionStatus.
        viewModelScope.launch(errorHandler) {
            val config = useCase.getPortForwardingConfig(boxId)
            val portForwardingToPresentationMapper = PortForwardingToPresentationMapper()
            // mapNotNull drops every rule the mapper returns null for, so the shown list can be
            // shorter than the box's list.
            _forwardingConfig.value = PortForwardingSettings(
                gatewayIp = config.gatewayIp,
                netmask = config.netmask,
                portForwardingList = config.portForwardingList
                    .mapNotNull(portForwardingToPresentationMapper::invoke)
            )
            setDone()
        }
    }

    companion object {
        /**
         * This is declared inside the class so it can write the private _route. ENTER_IP does
         * nothing until a first refresh has filled _forwardingConfig, because gateway and netmask
         * come from it.
         */
        fun PortForwardViewModel.onDeviceChoice(choice: PortForwardingSelectDeviceInputType) {
            // SELECT_DEVICE always routes. ENTER_IP routes only when settings are loaded, passing
            // their gateway and netmask.
            when (choice) {
                PortForwardingSelectDeviceInputType.SELECT_DEVICE ->
                    _route.value = Route.SelectDevice
                PortForwardingSelectDeviceInputType.ENTER_IP ->
                    _forwardingConfig.value?.let { settings ->
                        _route.value = Route.AddIp(
                            gatewayIp = settings.gatewayIp,
                            netmask = settings.netmask
                        )
                    }
            }
        }
    }

    /**
     * Edit and ShowActions carry a rule taken from the loaded list. AddIp carries network values
     * taken from the same load.
     */
    sealed interface Route {
        data object SelectDevice : Route
        data class AddIp(val gatewayIp: String, val netmask: String) : Route
        data class Create(val device: PortForwardingDevice) : Route
        data object Add : Route
        data class Edit(val config: PortForwarding) : Route
        data class ShowActions(val config: PortForwarding) : Route
    }

    /**
     * AlreadyEnabledByOther follows a rejected toggle; DisabledAfterChange follows a SourceExist
     * config result.
     */
    sealed interface Warning {
        data object AlreadyEnabledByOther : Warning
        data object DisabledAfterChange : Warning
    }
}
