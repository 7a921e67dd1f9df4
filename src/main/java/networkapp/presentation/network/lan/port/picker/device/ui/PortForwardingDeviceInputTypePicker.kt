/*
 * Fragment that shows the device input type picker by filling in two members of its generated Hilt
 * base class: the view model, which applies the single-choice settings, and the mapper, which
 * turns the empty argument and the selected indexes into the title and the two choices.
 */
package networkapp.presentation.network.lan.port.picker.device.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.lan.port.picker.device.mapper.PortForwardInputTypePickerUiMapper
import networkapp.presentation.network.lan.port.picker.device.viewmodel.PortForwardInputTypePickerViewModel
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSelectDeviceInputType

/**
 * [BottomSheetDialogFragment] displaying picker containing different mode [PortForwardingSelectDeviceInputType].
 */
@AndroidEntryPoint
class PortForwardingDeviceInputTypePicker :
    Hilt_PortForwardingDeviceInputTypePicker<EmptyArgument, PortForwardingSelectDeviceInputType>() {
    /**
     * The picker view model is scoped to this fragment.
     */
    override val pickerViewModel: PickerViewModel<EmptyArgument, PortForwardingSelectDeviceInputType> by viewModels<PortForwardInputTypePickerViewModel>()

    /**
     * One mapper instance is created with the fragment and reused, and since it holds no state,
     * equal selections always give an equal picker model.
     */
    override val pickerUiMapper: (EmptyArgument, Set<Int>?) -> PickerUi<PortForwardingSelectDeviceInputType> =
        PortForwardInputTypePickerUiMapper()
}
