/*
 * Chooses the holidays button label: only holidays equal to true picks the holidays string, while
 * false or null both pick the no-holidays string.
 */
package networkapp.presentation.profile.editpause.mapper

import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.ProfilePause

internal class PauseToHolidaysPeriod : (ProfilePause) -> Int {

    override fun invoke(pause: ProfilePause): Int = if (pause.holidays == true) {
        R.string.profile_pause_edit_holidays_button
    } else {
        R.string.profile_pause_edit_no_holidays_button
    }
}
