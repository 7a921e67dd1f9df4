/*
 * Duration picker screen that gets its view model through the fragment viewModels delegate and
 * builds its display with WifiGuestAccessDurationToPickerUi.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.duration.ui

import androidx.fragment.app.viewModels
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.picker.duration.mapper.WifiGuestAccessDurationToPickerUi
import networkapp.presentation.network.wifisharing.guestaccess.picker.duration.viewmodel.DurationPickerViewModel

class DurationPicker : Hilt_DurationPicker<WifiGuestAccessEdit.Duration, WifiGuestAccessEdit.Duration>() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    override val pickerViewModel: DurationPickerViewModel by viewModels()
    override val pickerUiMapper = WifiGuestAccessDurationToPickerUi()
}
