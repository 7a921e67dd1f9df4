/*
 * Picks the string resource used to word a profile's next event date, or null when there is no
 * date. It uses the distance in days from today and whether the profile is paused. Paused profiles
 * get "pause until" wording; the others get "next pause" wording.
 */
package networkapp.presentation.profile.common.mapper

import fr.evlevel.network.R
import java.util.Calendar
import networkapp.presentation.profile.common.model.BasicProfile

class ProfileDetailsToNextEventDateFormat : (BasicProfile) -> Int? {

    override fun invoke(profile: BasicProfile): Int? {
        return profile.nextEventDate?.let {
            // Only the day of the year is compared and the year is ignored, so a date exactly one
            // year ahead counts as today.
            val todayDays = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            val remoteDate = Calendar.getInstance().apply { time = it }
            val remoteDays = remoteDate.get(Calendar.DAY_OF_YEAR)
            // Calendar.add rolls over the year, so on the year's last day this is 1.
            val todayPlusOne = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }.get(Calendar.DAY_OF_YEAR)

            // Days ahead of today, wrapped over the year end so that past dates come out large.
            val daysInYear = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR)
            // Example with today 360, event day 3 and 365 days in the year: (3 - 360) % 365 =
            // -357, plus 365 gives 8, and % 365 leaves 8. A past day such as 95 against today 100
            // gives 360.
            val daysAhead = ((remoteDays - todayDays) % daysInYear + daysInYear) % daysInYear

            val forceOnMode = profile.state is BasicProfile.State.Paused

            // The first true branch wins. Today and tomorrow are checked before the seven-day
            // window, and any date beyond that falls to the full-date formats.
            return when {
                remoteDays == todayDays && !forceOnMode ->
                    R.string.profile_details_next_pause_today_format
                remoteDays == todayDays && forceOnMode ->
                    R.string.profile_details_pause_until_today_format
                remoteDays == todayPlusOne && !forceOnMode ->
                    R.string.profile_details_next_pause_tomorrow_format
                remoteDays == todayPlusOne && forceOnMode ->
                    R.string.profile_details_pause_until_tomorrow_format
                daysAhead < 7 && forceOnMode ->
                    R.string.profile_details_pause_until_day_format
                daysAhead < 7 && !forceOnMode ->
                    R.string.profile_details_next_pause_day_format
                forceOnMode ->
                    R.string.profile_details_pause_until_date_format
                else ->
                    R.string.profile_details_next_pause_date_format
            }
        }
    }
}
