/*
 * Picker fragment for the not-identified action: it pairs NotIdentifiedActionPickerUiMapper for
 * content with NotIdentifiedActionPickerViewModel, and tells the view model it is the current
 * screen whenever it starts.
 */
package networkapp.presentation.device.identify.action.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.model.EmptyArgument
import fr.evlevel.network.R
import networkapp.presentation.device.identify.action.mapper.NotIdentifiedActionPickerUiMapper
import networkapp.presentation.device.identify.action.model.IdentificationActionPickerChoice
import networkapp.presentation.device.identify.action.viewmodel.NotIdentifiedActionPickerViewModel

@AndroidEntryPoint
class NotIdentifiedActionPicker : Hilt_NotIdentifiedActionPicker<EmptyArgument, IdentificationActionPickerChoice>() {

    override val customTheme: Int = R.style.BigTitleBottomSheetPickerTheme

    override val pickerUiMapper = NotIdentifiedActionPickerUiMapper()
    /**
     * The view model lives as long as this fragment and is created on first access.
     */
    override val pickerViewModel: NotIdentifiedActionPickerViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning to the picker reports the screen
        // again.
        pickerViewModel.setCurrentScreen(NotIdentifiedActionPicker::class)
    }
}
