/*
 * Builds the display model for one pause row, taking into account whether holidays are currently
 * enabled for the profile.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.ProfilePause
import networkapp.presentation.profile.details.model.ProfileDetailsPauseUi

class ProfileDetailsPauseToUi(
    private val context: Context,
) : (ProfilePause, Boolean) -> ProfileDetailsPauseUi {

    override fun invoke(pause: ProfilePause, holidaysEnabled: Boolean): ProfileDetailsPauseUi {
        val timeToString = ProfilePauseTimeToString()
        // A null holidays flag counts as an ordinary weekday pause.
        val isHolidayPause = pause.holidays ?: false

        // A holiday pause while holidays are off is shown switched off, cannot be toggled and
        // carries a warning; for example enabled=true, holidays=true, holidaysEnabled=false gives
        // isEnabled=false and isEnableable=false.
        return ProfileDetailsPauseUi(
            name = pause.name,
            isEnabled = pause.isEnabled && !(!holidaysEnabled && isHolidayPause),
            isEnableable = !isHolidayPause || holidaysEnabled,
            days = when (isHolidayPause) {
                true -> context.getString(R.string.profile_details_pause_holidays)
                false -> ProfilePauseDaysToUi(context).invoke(pause.days, holidaysEnabled)
            },
            startTime = timeToString(pause.startTime),
            endTime = timeToString(pause.endTime),
            warning =
            if (isHolidayPause && !holidaysEnabled)
                R.string.profile_details_pause_holidays_warning
            else null
        )
    }
}
