package networkapp.presentation.network.lan.port.edit.protocol.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.edit.protocol.mapper.ProtocolChoicesToPickerUi
import networkapp.presentation.network.lan.port.edit.protocol.viewmodel.ProtocolPickerViewModel

/**
 * Display a picker dialog to select a [PortForwarding.Protocol].
 */
@AndroidEntryPoint
class ProtocolPickerFragment : Hilt_ProtocolPickerFragment<PortForwarding.Protocol, PortForwarding.Protocol>() {

    /**
     * Use ProtocolPickerViewModel to manage the state of the protocol picker.
     */
    override val pickerViewModel: ProtocolPickerViewModel by viewModels()

    /**
     * Use ProtocolChoicesToPickerUi to map the protocol list to a PickerUi.
     */
    override val pickerUiMapper: ProtocolChoicesToPickerUi = ProtocolChoicesToPickerUi()
}
