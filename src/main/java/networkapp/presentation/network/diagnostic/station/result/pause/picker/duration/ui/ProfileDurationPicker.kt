/*
 * Binds a duration picker screen, typed on request and value, to a fragment-scoped view model and
 * to a UI mapper that needs the fragment's context.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.ui

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.viewmodel.ProfileDurationPickerViewModel
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue
import networkapp.presentation.profile.picker.duration.mapper.ProfileDurationPickerUiMapper

@AndroidEntryPoint
class ProfileDurationPicker :
    Hilt_ProfileDurationPicker<DurationPickerRequest, DurationPickerValue>() {

    override val pickerViewModel: ProfileDurationPickerViewModel by viewModels()

    /**
     * This is lazy because requireContext throws until the fragment is attached, and the mapper is
     * built only once, on first use.
     */
    override val pickerUiMapper by lazy { ProfileDurationPickerUiMapper(requireContext()) }
}
