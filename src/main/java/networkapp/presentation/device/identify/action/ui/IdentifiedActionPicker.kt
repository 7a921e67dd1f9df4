/*
 * Picker fragment for the identified-device action: it takes its content from
 * IdentifiedActionPickerUiMapper and its state from IdentifiedActionPickerViewModel, and registers
 * itself as the current screen on every start.
 */
package networkapp.presentation.device.identify.action.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.network.R
import networkapp.presentation.device.identify.action.mapper.IdentifiedActionPickerUiMapper
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice
import networkapp.presentation.device.identify.action.viewmodel.IdentifiedActionPickerViewModel

@AndroidEntryPoint
class IdentifiedActionPicker : Hilt_IdentifiedActionPicker<EmptyArgument, IdentificationActionPickerChoice>() {

    override val customTheme: Int = R.style.BigTitleBottomSheetPickerTheme

    override val pickerUiMapper = IdentifiedActionPickerUiMapper()
    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    override val pickerViewModel: IdentifiedActionPickerViewModel by viewModels()

    override fun onStart() {
        // The parent's start logic runs before the screen is reported.
        super.onStart()
        pickerViewModel.setCurrentScreen(IdentifiedActionPicker::class)
    }
}
