/*
 * Supplies the picker view model for the static lease input type, leaving state handling to the
 * base class and the injected SavedStateHandle.
 */
package networkapp.presentation.network.lan.dhcp.picker.type.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import javax.inject.Inject
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseInputType

@HiltViewModel
class StaticLeaseInputTypePickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : PickerViewModel<EmptyArgument, StaticLeaseInputType>(savedStateHandle) {

    /**
     * Uses the OnSelect close behaviour, so the picker closes as soon as a choice is picked.
     */
    override val settings: PickerSettings = PickerSettings(false, PickerUi.CloseBehavior.OnSelect(false))
}
