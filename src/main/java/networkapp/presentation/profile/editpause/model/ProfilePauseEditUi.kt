package networkapp.presentation.profile.editpause.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * Profile pause edit UI model.
 *
 * @param displayHolidays `true` to display the holidays row.
 * @param holidaysPeriod The holidays period.
 * @param showDaysSelector `true` to display days checkboxes.
 * @param name Profile pause name.
 * @param startTime Profile pause start time.
 * @param endTime Profile pause end time.
 * @param days Profile pause days.
 * @param summary Profile pause summary.
 * @param validateLabel The validate button label.
 * @param nameError The name error message. *`null` means the name is valid.*
 */
data class ProfilePauseEditUi(
    val displayHolidays: Boolean,
    val holidaysPeriod: Int,
    val showDaysSelector: Boolean,
    val name: String,
    val startTime: ParametricStringUi,
    val endTime: ParametricStringUi,
    val days: List<Boolean>?,
    val summary: String,
    @StringRes val validateLabel: Int,
    @StringRes val nameError: Int?
)
