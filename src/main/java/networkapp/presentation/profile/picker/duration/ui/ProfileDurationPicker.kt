/*
 * Fragment that shows a duration picker by plugging two pieces into the generic Hilt-injected
 * picker base: a UI mapper built from the fragment's context, and a ProfileDurationPickerViewModel
 * scoped to this fragment.
 */
package networkapp.presentation.profile.picker.duration.ui

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue
import networkapp.presentation.profile.picker.duration.mapper.ProfileDurationPickerUiMapper
import networkapp.presentation.profile.picker.duration.viewmodel.ProfileDurationPickerViewModel

@AndroidEntryPoint
internal class ProfileDurationPicker : Hilt_ProfileDurationPicker<DurationPickerRequest, DurationPickerValue>() {

    /**
     * Lazy creation delays building the mapper until first access, when the fragment is attached;
     * calling requireContext() before attachment would throw.
     */
    override val pickerUiMapper by lazy {
        ProfileDurationPickerUiMapper(requireContext())
    }

    override val pickerViewModel by viewModels<ProfileDurationPickerViewModel>()
}
