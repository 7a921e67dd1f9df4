/*
 * Turns the per-day pause flags into one label: all days, weekdays, weekend, or the enabled day
 * names joined by commas, each wrapped in a holidays-on text when holidays are enabled.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import fr.evlevel.network.R

class ProfilePauseDaysToUi(
    private val context: Context,
) : (List<Boolean>, Boolean) -> String {

    /**
     * Expects seven entries with Monday first, matching DAYS; shorter lists can fail on the index
     * reads, and an empty list passes the all-days check.
     */
    override fun invoke(days: List<Boolean>, holidaysEnabled: Boolean): String {

        // Applied in every branch, so the holidays wording never depends on which day pattern
        // matched.
        fun forceOffWithHolidays(value: String): String = when (holidaysEnabled) {
            true -> context.getString(R.string.profile_details_pause_days_with_holidays_on, value)
            else -> value
        }

        val daysString = when {
            days.all { it } -> forceOffWithHolidays(
                value = context.getString(R.string.profile_details_pause_all_days)
            )

            // Monday to Friday only.
            days[0] && days[1] && days[2] && days[3] && days[4] && !days[5] && !days[6] -> {
                forceOffWithHolidays(
                    value = context.getString(R.string.profile_details_pause_week)
                )
            }

            !days[0] && !days[1] && !days[2] && !days[3] && !days[4] && days[5] && days[6] -> {
                forceOffWithHolidays(
                    value = context.getString(R.string.profile_details_pause_weekend)
                )
            }

            else -> {
                // For example flags true only at 0 and 2 give the Monday and Wednesday strings
                // joined with a comma and space.
                forceOffWithHolidays(
                    value = days.mapIndexedNotNull { index, enabled ->
                        when (enabled) {
                            true -> context.getString(DAYS[index])
                            else -> null
                        }
                    }.joinToString(separator = DAYS_SEPARATOR)
                )
            }
        }
        return daysString
    }

    companion object {
        val DAYS = intArrayOf(
            R.string.profile_details_pause_day_monday,
            R.string.profile_details_pause_day_tuesday,
            R.string.profile_details_pause_day_wednesday,
            R.string.profile_details_pause_day_thursday,
            R.string.profile_details_pause_day_friday,
            R.string.profile_details_pause_day_saturday,
            R.string.profile_details_pause_day_sunday
        )

        private const val DAYS_SEPARATOR = ", "
    }
}
