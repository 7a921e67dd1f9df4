/*
 * Wraps a pause under edit with a holidays-display flag and an optional name error.
 */
package networkapp.presentation.profile.editpause.model

import networkapp.presentation.profile.common.model.ProfilePause

data class ProfilePauseEdit(
    val pause: ProfilePause,
    val displayHolidays: Boolean,
    val nameError: NameError?
) {
    enum class NameError {
        EMPTY
    }

    /**
     * True when no day flag is set and holidays is false or null.
     */
    val isEmptyDays = pause.days.none { it } && pause.holidays != true
}
