/*
 * A Hilt-injected picker fragment for choosing a pause period. It supplies the mapper that turns a
 * ProfilePause and an optional saved selection into picker UI, plus its view model.
 */
package networkapp.presentation.profile.picker.period.ui

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.picker.model.PickerUi

import networkapp.presentation.profile.common.model.ProfilePause
import networkapp.presentation.profile.picker.period.mapper.ProfilePauseToPeriodPickerUi
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice
import networkapp.presentation.profile.picker.period.viewmodel.ProfilePeriodPickerViewModel

@AndroidEntryPoint
class ProfilePausePeriodPicker : Hilt_ProfilePausePeriodPicker<ProfilePause, PeriodPickerChoice>() {
    override val pickerUiMapper: (ProfilePause, Set<Int>?) -> PickerUi<PeriodPickerChoice> =
        ProfilePauseToPeriodPickerUi()

    /**
     * viewModels() scopes this view model to the fragment, so it is kept across configuration
     * changes.
     */
    override val pickerViewModel: ProfilePeriodPickerViewModel by viewModels()
}
