/*
 * Gives the string-array resource of picker labels for a mode; it must match
 * DurationPickerModeToValues index for index, because labels and values are paired by position.
 */
package networkapp.presentation.profile.picker.duration.mapper

import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest.Mode

class DurationPickerModeToEntries() : (Mode) -> Int {
    override fun invoke(mode: Mode): Int {
        return when (mode) {
            Mode.PAUSE -> R.array.profile_pause_duration_picker_entries
            Mode.UNPAUSE -> R.array.profile_allow_duration_picker_entries
        }
    }
}
