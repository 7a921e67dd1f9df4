package networkapp.presentation.profile.common.mapper

import fr.evlevel.network.R
import java.util.Calendar
import networkapp.presentation.profile.common.model.BasicProfile

class ProfileStateToLabelBackground : (BasicProfile) -> Int? {
    override fun invoke(profile: BasicProfile): Int? {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val pauseDay = Calendar.getInstance().apply {
            // A missing next event date returns null from invoke, so no label is produced.
            time = profile.nextEventDate ?: return null
        }.get(Calendar.DAY_OF_YEAR)
        // Derived with add() so that on the last day of a year tomorrow rolls over to day 1.
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.get(Calendar.DAY_OF_YEAR)
        val isInPause = profile.state is BasicProfile.State.Paused
        return when {
            pauseDay == today -> if (isInPause) R.string.profile_details_pause_until_today_format
            else R.string.profile_details_next_pause_today_format
            pauseDay == tomorrow -> if (isInPause) R.string.profile_details_pause_until_tomorrow_format
            else R.string.profile_details_next_pause_tomorrow_format
            // e.g. today 100: pause day 105 gives 5, weekday format; 107 gives 7, full-date
            // format.
            pauseDay - today < 7 -> if (isInPause) R.string.profile_details_pause_until_day_format
            else R.string.profile_details_next_pause_day_format
            else -> if (isInPause) R.string.profile_details_pause_until_date_format
            else R.string.profile_details_next_pause_date_format
        }
    }
}
