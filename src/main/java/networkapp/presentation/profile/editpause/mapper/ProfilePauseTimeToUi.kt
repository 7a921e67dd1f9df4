/*
 * Wraps a pause time as a deferred string: the time resource with hours then minutes as arguments.
 * The summary uses the same resource, so both show times alike.
 */
package networkapp.presentation.profile.editpause.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.profile.common.model.ProfilePause

internal class ProfilePauseTimeToUi : (ProfilePause.Time) -> ParametricStringUi {

    override fun invoke(time: ProfilePause.Time): ParametricStringUi = ParametricStringUi(
        stringRes = ParametricStringUi.StringResource(R.string.profile_pause_edit_time),
        parameters = listOf(time.hours, time.minutes),
        formattedText = false
    )
}
