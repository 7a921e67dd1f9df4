/*
 * Holds a port forwarding rule being edited, starting from the "config" saved-state argument, and
 * exposes LiveData for the form, its one-shot edit actions, whether the target port is editable,
 * whether the rule can be submitted, and completion. Each setter replaces the current config with
 * a copy, then recomputes canSubmit; setSourcePort also brings the target port in line with the
 * new source. validate maps the config to the domain model and either creates the rule through the
 * box API when it is new or edits it through the repository. An EXISTS error leads to a second
 * save with the rule disabled.
 */
package networkapp.presentation.network.lan.port.edit.config.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.android.fbxosapi.api.EvlevelOsApi
import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig as ApiPortForwardingConfig
import fr.evlevel.android.fbxosapi.api.requestdata.PortForwardingConfigData
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlinx.coroutines.launch

import kotlin.NoWhenBranchMatchedException
import kotlin.properties.ReadOnlyProperty
import kotlin.ranges.IntRange
import kotlin.reflect.KClass

import networkapp.domain.analytics.network.lan.AnalyticsLanSettingsUseCase
import networkapp.domain.network.model.PortForwarding as DomainPortForwarding
import networkapp.domain.network.usecase.PortForwardingUseCase
import networkapp.presentation.common.mapper.ConnectExceptionTypeMapper
import networkapp.presentation.network.lan.port.common.mapper.PortForwardingPortToDomainMapper
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.config.mapper.PortForwardingConfigToPortForwardingMapper
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfigResult

class PortForwardConfigViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: PortForwardingUseCase,
    private val statUseCase: AnalyticsLanSettingsUseCase
) : RequestStatusViewModel(ConnectExceptionTypeMapper()), ArgumentViewModel {

    /**
     * Read from saved state under the key "boxId"; the delegate reads savedStateHandle on every
     * access and throws IllegalArgumentException if the value is absent.
     */
    private val boxId: String by argument()

    private val _config = MutableLiveData<PortForwardingConfig>()
    val config: LiveData<PortForwardingConfig> = _config

    /**
     * Read under the key "config" rather than the property name, and compared against the live
     * config to detect unsaved changes.
     */
    @ViewModelArgument("config")
    val initialConfig: PortForwardingConfig by argument()

    private val _canEditTargetPort = MutableLiveData<Boolean>()
    val canEditTargetPort: LiveData<Boolean> = _canEditTargetPort

    private val _canSubmit = MutableLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> = _canSubmit

    private val _action = SingleLiveEvent<Action>()
    val action: LiveData<Action> = _action

    private val _validateStatus = SingleLiveEvent<RequestStatus>()
    val validateStatus: LiveData<RequestStatus> = _validateStatus

    private val _onDone = SingleLiveEvent<PortForwardingConfigResult>()
    val onDone: LiveData<PortForwardingConfigResult> = _onDone

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the LiveData
     * fields it writes, or they would still be null here.
     */
    init {
        _config.value = initialConfig
        checkCanEditTargetPort(initialConfig.sourcePort)
        checkCanSubmit()
    }

    // Reads a saved state argument keyed by the property's ViewModelArgument name, or by the property name
    private fun <T : Any> argument(): ReadOnlyProperty<ArgumentViewModel, T> =
        ReadOnlyProperty { _, property ->
            val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
            // A null or missing entry fails on first access, not at construction, unless something
            // reads the property earlier, as the init block does for initialConfig.
            savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    /**
     * setLoading comes first and setDone last, so a failing call skips setDone and the exception
     * reaches the errorHandler of the caller's coroutine; isNew is taken from the current config.
     */
    private suspend fun setPortForwarding(forwarding: DomainPortForwarding) {
        setLoading()
        if (_config.value?.isNew == true) {
            val api: EvlevelOsApi =
                EvlevelOsService.get(useCase.repository.preferences.loadBoxConfiguration(boxId))
            // Maps the protocol by enum position, 0 to tcp and 1 to udp, so reordering that enum
            // changes the protocol sent; any other position throws.
            val protocol = when (forwarding.protocol.ordinal) {
                0 -> ApiPortForwardingConfig.Protocol.tcp
                1 -> ApiPortForwardingConfig.Protocol.udp
                else -> throw NoWhenBranchMatchedException()
            }
            val srcIp = forwarding.srcIp
            val sourceIp = if (srcIp.isAllIp) "0.0.0.0" else srcIp.ip
            // The WAN range is sent as both bounds but the target port only as its first bound;
            // for a 100..110 source, setSourcePort has already made the target 100..110, so 100 is
            // sent.
            api.createPortForwardingConfiguration(
                PortForwardingConfigData(
                    forwarding.enabled,
                    protocol,
                    forwarding.wanPort.first,
                    forwarding.wanPort.last,
                    forwarding.targetIp,
                    forwarding.targetPort.first,
                    sourceIp,
                    forwarding.comment
                )
            ).exec()
        } else {
            useCase.repository.editPortForwarding(boxId, forwarding)
        }
        setDone()
    }

    /**
     * True only when nothing differs from the starting config by equals, so the screen can close
     * without asking.
     */
    fun canQuit(): Boolean {
        return initialConfig == _config.value
    }

    /**
     * A first bound of -1 is treated as not set; Unique("80") mapping to 80..80 gives true, while
     * a 80..90 range gives false.
     */
    fun checkCanEditTargetPort(port: PortForwardingPort) {
        val wanPort: IntRange = PortForwardingPortToDomainMapper().invoke(port)
        // The target port can only be edited when the source is a single port
        _canEditTargetPort.value = wanPort.first != -1 && wanPort.first == wanPort.last
    }

    /**
     * Leaves canSubmit unchanged when there is no config; otherwise needs both ports set and at
     * least one change from initialConfig.
     */
    fun checkCanSubmit() {
        _config.value?.let { portForwardingConfig ->
            _canSubmit.value =
                portForwardingConfig.sourcePort != PortForwardingPort.NotSet &&
                portForwardingConfig.targetPort != PortForwardingPort.NotSet &&
                portForwardingConfig != initialConfig
        }
    }

    /**
     * Each edit method emits a one-shot action carrying the current value so the editor can be
     * prefilled; nothing is emitted without a config.
     */
    fun editComment() {
        _config.value?.let {
            _action.value = Action.EditComment(it.comment)
        }
    }

    fun editProtocol() {
        _config.value?.let {
            _action.value = Action.EditProtocol(it.protocol)
        }
    }

    fun editSourceIp() {
        _config.value?.let {
            _action.value = Action.EditSourceIp(it.sourceIp)
        }
    }

    fun editSourcePort() {
        _config.value?.let {
            _action.value = Action.EditSourcePort(boxId, it.sourcePort)
        }
    }

    fun editTargetPort() {
        _config.value?.let {
            _action.value = Action.EditTargetPort(it.targetPort)
        }
    }

    /**
     * All setters follow the same pattern: copy the config with one field replaced, then recheck
     * canSubmit so the submit state tracks every change.
     */
    fun setComment(comment: String) {
        _config.value?.let {
            _config.value = it.copy(comment = comment)
        }
        checkCanSubmit()
    }

    /**
     * Reports the screen to analytics only for rules being created.
     */
    fun setCurrentScreen(kClass: KClass<*>) {
        if (initialConfig.isNew) {
            statUseCase.repository.setCurrentScreen(kClass, "portForwardingSettings")
        }
    }

    fun setProtocol(protocol: PortForwarding.Protocol) {
        _config.value?.let {
            _config.value = it.copy(protocol = protocol)
        }
        checkCanSubmit()
    }

    fun setSourceIp(sourceIp: PortForwardingSourceIp) {
        _config.value?.let {
            _config.value = it.copy(sourceIp = sourceIp)
        }
        checkCanSubmit()
    }

    /**
     * Example: source 100..110 forces target 100..110 as a Range; source 80 with target 8080 keeps
     * Unique("8080"); source 80 with target 8080..8090 clears the target to NotSet.
     */
    fun setSourcePort(sourcePort: PortForwardingPort) {
        _config.value?.let {
            val wanPort: IntRange = PortForwardingPortToDomainMapper().invoke(sourcePort)
            val targetPort: IntRange = PortForwardingPortToDomainMapper().invoke(it.targetPort)
            // A source range forces the same target range; a single source port keeps a single target port only
            val validatedTargetPort = if (!(wanPort.first != -1 && wanPort.first == wanPort.last)) {
                IntRange(wanPort.first, wanPort.last)
            } else if (targetPort.first == -1 || targetPort.first != targetPort.last) {
                IntRange(-1, -1)
            } else {
                targetPort
            }
            val first = validatedTargetPort.first
            val last = validatedTargetPort.last
            // Turns the bounds back into a presentation port: -1..-1 becomes NotSet, equal bounds
            // become Unique, otherwise a Range.
            val validatedPort = when {
                first == -1 && last == -1 -> PortForwardingPort.NotSet
                first == last -> PortForwardingPort.Unique(first.toString())
                else -> PortForwardingPort.Range(first.toString(), last.toString())
            }
            // Updates target-port editability from the new source before the config itself
            // changes.
            checkCanEditTargetPort(sourcePort)
            _config.value = it.copy(
                sourcePort = sourcePort,
                targetPort = validatedPort
            )
        }
        checkCanSubmit()
    }

    fun setTargetPort(targetPort: PortForwardingPort) {
        _config.value?.let {
            _config.value = it.copy(targetPort = targetPort)
        }
        checkCanSubmit()
    }

    /**
     * Runs the save in viewModelScope; failures go to _validateStatus and onValidateError, and
     * success emits Ok on onDone.
     */
    fun validate() {
        viewModelScope.launch(errorHandler(_validateStatus, ::onValidateError)) {
            _config.value?.let {
                val portForwarding = PortForwardingConfigToPortForwardingMapper().invoke(it)
                setPortForwarding(portForwarding)
                _onDone.value = PortForwardingConfigResult.Success.Ok
            }
        }
    }

    /**
     * Returns whether the error was EXISTS; in that case it also starts a retry that saves the
     * same rule disabled.
     */
    private fun onValidateError(error: ExceptionItem): Boolean {
        val sourceExists = error.type == CommonExceptionType.EXISTS
        // The source port is already in use: save the rule disabled instead
        if (sourceExists) {
            retryValidateDisabled()
        }
        return sourceExists
    }

    private fun retryValidateDisabled() {
        // No error callback here, so an EXISTS error on the retry starts no further retry.
        viewModelScope.launch(errorHandler(_validateStatus)) {
            _config.value?.let {
                val portForwarding = PortForwardingConfigToPortForwardingMapper().invoke(it)
                setPortForwarding(portForwarding.copy(enabled = false))
                // Signals that the rule was saved, but disabled because its source port is taken.
                _onDone.value = PortForwardingConfigResult.Success.SourceExist
            }
        }
    }

    /**
     * One-shot requests for the view to open an editor, each carrying the value to edit;
     * EditSourcePort also passes boxId.
     */
    sealed interface Action {
        class EditComment(val comment: String?) : Action
        class EditProtocol(val protocol: PortForwarding.Protocol) : Action
        class EditSourceIp(val sourceIp: PortForwardingSourceIp) : Action
        class EditSourcePort(val boxId: String, val sourcePort: PortForwardingPort) : Action
        class EditTargetPort(val targetPort: PortForwardingPort) : Action
    }
}
