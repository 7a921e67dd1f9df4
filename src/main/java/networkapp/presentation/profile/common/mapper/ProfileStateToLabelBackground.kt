/*
 * Picks a string resource telling when a profile's next event falls: today, tomorrow, within seven
 * days or later, each worded for a paused or an upcoming profile. Both dates become day counts
 * relative to the current year through dayOfYearFrom, so dates across a year boundary still
 * compare by day distance.
 */
package networkapp.presentation.profile.common.mapper

import fr.evlevel.network.R
import java.util.Calendar
import networkapp.presentation.profile.common.model.BasicProfile

class ProfileStateToLabelBackground : (BasicProfile) -> Int? {
    override fun invoke(profile: BasicProfile): Int? {
        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_YEAR)
        val year = now.get(Calendar.YEAR)
        val pauseDay = dayOfYearFrom(Calendar.getInstance().apply {
            // A null next event date makes invoke return null from inside apply.
            time = profile.nextEventDate ?: return null
        }, year)
        // Derived with add() and counted from today's year, so on the last day of a year tomorrow
        // continues past the year's last day.
        val tomorrow = dayOfYearFrom(Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }, year)
        val isInPause = profile.state is BasicProfile.State.Paused
        return when {
            pauseDay == today -> if (isInPause) R.string.profile_details_pause_until_today_format
            else R.string.profile_details_next_pause_today_format
            pauseDay == tomorrow -> if (isInPause) R.string.profile_details_pause_until_tomorrow_format
            else R.string.profile_details_next_pause_tomorrow_format
            // Example: today is day 360 and the event falls on day 3 of the next year after a
            // 365-day year, counted as 368, so the difference 8 selects the date format.
            pauseDay - today < 7 -> if (isInPause) R.string.profile_details_pause_until_day_format
            else R.string.profile_details_next_pause_day_format
            else -> if (isInPause) R.string.profile_details_pause_until_date_format
            else R.string.profile_details_next_pause_date_format
        }
    }

    /**
     * Moves a clone's year toward baseYear, adding each passed year's length when later and
     * subtracting it when earlier; the given calendar is left unchanged.
     */
    private fun dayOfYearFrom(calendar: Calendar, baseYear: Int): Int {
        val cursor = calendar.clone() as Calendar
        var day = cursor.get(Calendar.DAY_OF_YEAR)
        while (cursor.get(Calendar.YEAR) > baseYear) {
            cursor.add(Calendar.YEAR, -1)
            day += cursor.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        while (cursor.get(Calendar.YEAR) < baseYear) {
            day -= cursor.getActualMaximum(Calendar.DAY_OF_YEAR)
            cursor.add(Calendar.YEAR, 1)
        }
        return day
    }
}
