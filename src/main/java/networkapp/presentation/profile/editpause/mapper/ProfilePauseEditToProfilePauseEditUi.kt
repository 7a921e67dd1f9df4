/*
 * Converts the edit state into the values the edit screen shows. Times, summary, validate label
 * and name error go through their own mappers, built once per instance. Holidays decide the button
 * label and whether days are shown.
 */
package networkapp.presentation.profile.editpause.mapper

import android.content.Context

import fr.evlevel.network.R

import networkapp.presentation.profile.editpause.model.ProfilePauseEdit
import networkapp.presentation.profile.editpause.model.ProfilePauseEditUi

internal class ProfilePauseEditToProfilePauseEditUi(
    context: Context
) : (ProfilePauseEdit) -> ProfilePauseEditUi {

    private val timeMapper = ProfilePauseTimeToUi()
    private val summaryMapper = ProfilePauseEditToSummary(context)
    private val validateButtonMapper = PauseToValidateLabel()
    private val errorMapper = NameErrorToUi()

    override fun invoke(pauseEdit: ProfilePauseEdit): ProfilePauseEditUi {
        val pause = pauseEdit.pause
        return ProfilePauseEditUi(
            displayHolidays = pauseEdit.displayHolidays,
            holidaysPeriod = if (pause.holidays == true) {
                R.string.profile_pause_edit_holidays_button
            } else {
                R.string.profile_pause_edit_no_holidays_button
            },
            showDaysSelector = pause.holidays != true,
            name = pause.name,
            startTime = timeMapper(pause.startTime),
            endTime = timeMapper(pause.endTime),
            days = if (pause.holidays != true) pause.days else null,
            summary = summaryMapper(pauseEdit),
            validateLabel = validateButtonMapper(pause),
            nameError = pauseEdit.nameError?.let(errorMapper)
        )
    }
}
