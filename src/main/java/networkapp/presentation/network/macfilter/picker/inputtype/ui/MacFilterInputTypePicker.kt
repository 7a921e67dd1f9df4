/*
 * Declares the Hilt-injected picker screen for the MAC filter input type. It supplies its base
 * class with the view model and with the mapper that turns the empty argument and current
 * selection into a PickerUi.
 */
package networkapp.presentation.network.macfilter.picker.inputtype.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import networkapp.presentation.network.macfilter.picker.inputtype.mapper.MacFilterInputTypeToPickerUi
import networkapp.presentation.network.macfilter.picker.inputtype.model.MacFilterInputType
import networkapp.presentation.network.macfilter.picker.inputtype.viewmodel.MacFilterInputTypePickerViewModel

@AndroidEntryPoint
internal class MacFilterInputTypePicker : Hilt_MacFilterInputTypePicker<EmptyArgument, MacFilterInputType>() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    override val pickerViewModel by viewModels<MacFilterInputTypePickerViewModel>()

    override val pickerUiMapper = MacFilterInputTypeToPickerUi()
}
