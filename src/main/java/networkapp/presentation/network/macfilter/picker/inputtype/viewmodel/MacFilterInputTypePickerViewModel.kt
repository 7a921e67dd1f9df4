/*
 * Declares the view model behind the MAC filter input type picker. It passes SavedStateHandle to
 * the generic PickerViewModel, takes EmptyArgument as its argument type and yields
 * MacFilterInputType values.
 */
package networkapp.presentation.network.macfilter.picker.inputtype.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.macfilter.picker.inputtype.model.MacFilterInputType

internal class MacFilterInputTypePickerViewModel(savedStateHandle: SavedStateHandle) :
    PickerViewModel<EmptyArgument, MacFilterInputType>(savedStateHandle) {
    /**
     * The PickerViewModel base reads these settings: the picker allows one choice only, and it
     * uses the OnSelect close behavior with its flag set to false.
     */
    override val settings = PickerSettings(
        closeBehavior = PickerUi.CloseBehavior.OnSelect(false),
        hasMultiSelection = false
    )
}
