/*
 * Gives the int-array resource of durations for a mode; ProfileDurationPickerUiMapper reads it by
 * each label's index, so it needs at least as many items as the entries array.
 */
package networkapp.presentation.profile.picker.duration.mapper

import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest.Mode

class DurationPickerModeToValues() : (Mode) -> Int {
    override fun invoke(mode: Mode): Int {
        return when (mode) {
            Mode.PAUSE -> R.array.profile_pause_duration_picker_values
            Mode.UNPAUSE -> R.array.profile_allow_duration_picker_values
        }
    }
}
