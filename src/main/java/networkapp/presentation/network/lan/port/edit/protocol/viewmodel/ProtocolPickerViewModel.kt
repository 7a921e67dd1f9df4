/*
 * Hilt-injected picker view model for choosing a port-forwarding protocol, where both the starting
 * argument and the picked value are PortForwarding.Protocol; it hands the saved state handle to
 * PickerViewModel and exposes the starting protocol through the argument delegate, tagged with the
 * "protocol" key.
 */
package networkapp.presentation.network.lan.port.edit.protocol.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import javax.inject.Inject
import networkapp.presentation.network.lan.port.common.model.PortForwarding

/**
 * View model for [networkapp.presentation.network.lan.port.edit.protocol.ui.ProtocolPickerFragment].
 */
@HiltViewModel
class ProtocolPickerViewModel
/**
 * Hilt supplies the SavedStateHandle, which is both overridden as a property and passed to the
 * PickerViewModel constructor.
 */
@Inject constructor(
    /**
     * @see PickerViewModel.savedStateHandle
     */
    override val savedStateHandle: SavedStateHandle
) : PickerViewModel<PortForwarding.Protocol, PortForwarding.Protocol>(savedStateHandle) {

    /**
     * @see PickerViewModel.initialArgument
     */
    @ViewModelArgument("protocol")
    override val initialArgument: PortForwarding.Protocol by argument()
}
