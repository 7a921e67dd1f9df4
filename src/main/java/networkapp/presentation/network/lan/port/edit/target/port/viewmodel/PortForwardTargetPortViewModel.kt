/*
 * Holds the editable target port of a port-forwarding rule and checks it before handing it back.
 * The starting value comes from the saved-state argument. Each text edit replaces the port, clears
 * earlier port errors and turns validation on only for non-empty text. validate() then either
 * writes one error into the errors state or emits the port once through onDone.
 */
package networkapp.presentation.network.lan.port.edit.target.port.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.domain.network.usecase.PortForwardingUseCase
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors.Error.Unique.InvalidFormat
import networkapp.presentation.network.lan.port.common.model.PortForwardingPortErrors.Error.Unique.PortOutOfRange

class PortForwardTargetPortViewModel(override val savedStateHandle: SavedStateHandle, portForwardingUseCase: PortForwardingUseCase) : RequestStatusViewModel() {
    // Read from the saved state, keyed by the @ViewModelArgument name when set, otherwise by the property name
    @ViewModelArgument("targetPort")
    private val initialTargetPort: PortForwardingPort by ReadOnlyProperty<ArgumentViewModel, PortForwardingPort> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // Throws when the saved state has nothing under that key. Because init reads this
        // property, the ViewModel cannot be built without the argument.
        savedStateHandle.get<PortForwardingPort>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _targetPort = MutableLiveData<PortForwardingPort.Unique>()
    val targetPort: LiveData<PortForwardingPort.Unique> = _targetPort
    private val _errors = MutableLiveData<PortForwardingPortErrors>()
    val errors: LiveData<PortForwardingPortErrors> = _errors
    private val _enableValidation = MutableLiveData<Boolean>()
    val enableValidation: LiveData<Boolean> = _enableValidation
    private val _onDone = SingleLiveEvent<PortForwardingPort>()
    val onDone: LiveData<PortForwardingPort> = _onDone

    /**
     * The range is inclusive and is also stored in the errors state, so consumers of errors see
     * the bounds that were checked.
     */
    private val validPortRange = 1..65535

    init {
        // Any argument that is not a Unique port is replaced by an empty Unique port, so
        // targetPort always starts with a value.
        _targetPort.value = (initialTargetPort as? PortForwardingPort.Unique) ?: PortForwardingPort.Unique("")
        _errors.value = PortForwardingPortErrors(validPortRange, emptyList(), emptyList())
    }

    fun onTargetPortChanged(text: String) {
        // Identical text is ignored, so repeated input with the same value leaves the current
        // errors in place.
        if (text != _targetPort.value?.port) {
            _targetPort.value?.let { _targetPort.value = PortForwardingPort.Unique(text) }
            _errors.value?.let { _errors.value = it.copy(uniquePort = emptyList()) }
            _enableValidation.value = text.isNotEmpty()
        }
    }

    fun validate() {
        try {
            _targetPort.value?.run {
                // For example, "70000" parses but falls outside the range and gives
                // PortOutOfRange. "abc", "" or a number too large for Int makes toInt throw, which
                // leads to InvalidFormat.
                if (port.toInt() !in validPortRange) {
                    _errors.value?.let { _errors.value = it.copy(uniquePort = listOf(PortOutOfRange)) }
                } else {
                    // The valid port is emitted as a one-shot event, and the errors state is left
                    // as it was.
                    _onDone.value = this
                }
            }
        } catch (e: NumberFormatException) {
            _errors.value?.let { _errors.value = it.copy(uniquePort = listOf(InvalidFormat)) }
        }
    }
}
