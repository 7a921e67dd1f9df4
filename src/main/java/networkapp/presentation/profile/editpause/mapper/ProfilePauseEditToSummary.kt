/*
 * Builds the readable summary of a pause from its start time and end time. Both times are
 * formatted with the same time string. The end time is placed on the same day or the next day by
 * comparing minutes since midnight. The outer template depends on whether holidays are displayed
 * and enabled.
 */
package networkapp.presentation.profile.editpause.mapper

import android.content.Context

import fr.evlevel.network.R

import java.util.concurrent.TimeUnit

import networkapp.presentation.profile.editpause.model.ProfilePauseEdit

internal class ProfilePauseEditToSummary(
    private val context: Context
) : (ProfilePauseEdit) -> CharSequence {

    /**
     * Returns String, a narrower type than the declared CharSequence, which an override may do.
     */
    override fun invoke(pauseEdit: ProfilePauseEdit): String {
        val pause = pauseEdit.pause
        val startTime = context.getString(
            R.string.profile_pause_edit_time,
            pause.startTime.hours,
            pause.startTime.minutes
        )
        val fullEndTimeInMinutes = TimeUnit.HOURS.toMinutes(pause.endTime.hours.toLong()) + pause.endTime.minutes
        val fullStartTimeInMinutes = TimeUnit.HOURS.toMinutes(pause.startTime.hours.toLong()) + pause.startTime.minutes
        // Example: start 22:00 gives 1320 minutes and end 06:00 gives 360 minutes, so the end is
        // next day. Equal times count as the same day.
        val endTimeIsTomorrow = fullEndTimeInMinutes < fullStartTimeInMinutes
        val endTimeLabel = if (endTimeIsTomorrow) {
            R.string.profile_pause_edit_summary_end_next_day
        } else {
            R.string.profile_pause_edit_summary_end_same_day
        }
        val endTimeValue = context.getString(
            R.string.profile_pause_edit_time,
            pause.endTime.hours,
            pause.endTime.minutes
        )
        val endTime = context.getString(endTimeLabel, endTimeValue)
        // If holidays are not displayed, the no-holidays template is used whatever the holidays
        // value is. Otherwise the holidays template is used only when holidays is true.
        return context.getString(
            if (!pauseEdit.displayHolidays) {
                R.string.profile_pause_edit_summary_no_holidays
            } else {
                if (pause.holidays == true) {
                    R.string.profile_pause_edit_holidays_summary
                } else {
                    R.string.profile_pause_edit_summary
                }
            },
            startTime,
            endTime
        )
    }
}
