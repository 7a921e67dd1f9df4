package networkapp.presentation.network.lan.port.picker.device.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.lan.port.settings.model.PortForwardingSelectDeviceInputType

/**
 * [PickerViewModel] that contains the UI middle layer between [PortForwardingDeviceInputTypePicker] UI
 * and [PortForwardInputTypePickerUiMapper] output.
 */
internal class PortForwardInputTypePickerViewModel(
    savedStateHandle: SavedStateHandle
) :
    PickerViewModel<EmptyArgument, PortForwardingSelectDeviceInputType>(savedStateHandle) {
    /**
     * Settings for the picker. We don't allow choosing multiple values for the input type picker.
     */
    override val settings: PickerSettings = PickerSettings(
        closeBehavior = PickerUi.CloseBehavior.OnSelect(false),
        hasMultiSelection = false
    )
}
