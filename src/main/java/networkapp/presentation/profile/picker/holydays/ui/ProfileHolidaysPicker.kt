/*
 * Fragment for the profile's holiday-zone picker. It gives its base class
 * HolidaysChoicesToPickerUi, which turns HolidaysChoices into the picker model, and a
 * ProfileHolidaysPickerViewModel.
 */
package networkapp.presentation.profile.picker.holydays.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.profile.details.model.ProfileDetails
import networkapp.presentation.profile.picker.holydays.mapper.HolidaysChoicesToPickerUi
import networkapp.presentation.profile.picker.holydays.model.HolidaysChoices
import networkapp.presentation.profile.picker.holydays.viewmodel.ProfileHolidaysPickerViewModel

@AndroidEntryPoint
class ProfileHolidaysPicker : Hilt_ProfileHolidaysPicker<HolidaysChoices, ProfileDetails.Holidays>() {

    override val pickerUiMapper = HolidaysChoicesToPickerUi()

    /**
     * viewModels creates the view model lazily on first access, scoped to this fragment, so it
     * survives configuration changes.
     */
    override val pickerViewModel by viewModels<ProfileHolidaysPickerViewModel>()
}
