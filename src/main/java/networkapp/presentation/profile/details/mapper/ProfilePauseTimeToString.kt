/*
 * Wraps a pause time into a parametric string resource filled with the hours and then the minutes,
 * resolved later by the UI.
 */
package networkapp.presentation.profile.details.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.ProfilePause

class ProfilePauseTimeToString : (ProfilePause.Time) -> ParametricStringUi {

    override fun invoke(time: ProfilePause.Time): ParametricStringUi {
        return ParametricStringUi(
            ParametricStringUi.StringResource(R.string.profile_details_pause_time),
            listOf(time.hours, time.minutes),
            false
        )
    }
}
