/*
 * Builds the state of the screen that edits a port-forwarding rule's source IP. It starts from the
 * rule's current value, passed as a saved-state argument, and lets the user choose between any
 * address and a custom one. The text typed for a custom address is kept even while any address is
 * selected. The validation button is enabled from the current choice, and on submit the chosen
 * value is emitted once, or a warning is shown if the custom address is malformed.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.domain.network.model.IpValidity
import networkapp.domain.network.usecase.DhcpSettingsUseCase
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

class PortForwardSourceIpViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: DhcpSettingsUseCase,
) : RequestStatusViewModel(null) {

    @ViewModelArgument("sourceIp")
    private val initialSourceIp: PortForwardingSourceIp by ReadOnlyProperty<ArgumentViewModel, PortForwardingSourceIp> { _, property ->
        // Saved state key: the @ViewModelArgument name if set, otherwise the property name
        val key = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        savedStateHandle.get<PortForwardingSourceIp>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _sourceIp = MutableLiveData<PortForwardingSourceIp>()
    val sourceIp: LiveData<PortForwardingSourceIp> = _sourceIp

    private val _warning = MutableLiveData<Boolean>()
    val warning: LiveData<Boolean> = _warning

    private val _enableValidation = MutableLiveData<Boolean>()
    val enableValidation: LiveData<Boolean> = _enableValidation

    /**
     * A single-delivery event, so the result is not applied again when an observer re-subscribes.
     */
    private val _applyNewSourceIp = SingleLiveEvent<PortForwardingSourceIp>()
    val applyNewSourceIp: LiveData<PortForwardingSourceIp> = _applyNewSourceIp

    /**
     * This holds the typed text separately from the selection, so switching from Custom to Any and
     * back restores the text. It starts empty unless the initial value was Custom.
     */
    private var currentCustomIp = (initialSourceIp as? PortForwardingSourceIp.Custom)?.ip ?: ""

    init {
        _sourceIp.value = initialSourceIp
        checkCanSubmit()
    }

    fun checkCanSubmit() {
        _sourceIp.value?.let {
            // Only the text being non-empty is checked here, not its format. For example,
            // Custom("1.2") enables the button while Custom("") and NotSet do not.
            _enableValidation.value = it == PortForwardingSourceIp.Any ||
                (it is PortForwardingSourceIp.Custom && currentCustomIp.isNotEmpty())
        }
    }

    fun onAllIpSelected() {
        _sourceIp.value = PortForwardingSourceIp.Any
        checkCanSubmit()
    }

    fun onCustomIpChanged(newIp: String) {
        if (newIp != currentCustomIp) {
            // This also runs when the warning has never been set (null), but it skips a redundant
            // write when the warning is already false.
            if (_warning.value != false) {
                _warning.value = false
            }
            currentCustomIp = newIp
            // While Any is selected, typing only updates the remembered text and does not change
            // the selection.
            if (_sourceIp.value is PortForwardingSourceIp.Custom) {
                _sourceIp.value = PortForwardingSourceIp.Custom(ip = newIp)
            }

            checkCanSubmit()
        }
    }

    fun onCustomIpSelected() {
        _sourceIp.value = PortForwardingSourceIp.Custom(ip = currentCustomIp)
        checkCanSubmit()
    }

    fun validate() {
        val sourceIp = _sourceIp.value ?: return

        when (sourceIp) {
            PortForwardingSourceIp.Any -> _applyNewSourceIp.value = sourceIp
            PortForwardingSourceIp.NotSet -> {}
            is PortForwardingSourceIp.Custom -> {
                // The format is checked only on submit. An invalid address raises the warning,
                // which stays shown until the next text change clears it.
                if (DhcpSettingsUseCase.getSimpleIpValidity(ipString = sourceIp.ip) == IpValidity.VALID) {
                    _applyNewSourceIp.value = sourceIp
                } else {
                    _warning.value = true
                }
            }
        }
    }
}
