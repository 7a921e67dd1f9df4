/*
 * Builds the holidays pause picker from a ProfilePause. It has one row per PeriodPickerChoice, in
 * declaration order, with a fixed title resource and the row that matches the pause's holidays
 * flag marked as selected.
 */
package networkapp.presentation.profile.editpause.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import kotlin.jvm.functions.Function1
import networkapp.presentation.profile.common.model.ProfilePause
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice.HOLIDAYS
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice.NOT_HOLIDAYS

class ProfilePauseToPeriodPickerUi(private val context: Context) : Function1<ProfilePause, PickerUi<PeriodPickerChoice>> {
    private val choiceMapper = PeriodPickerChoiceToUi(context)

    override fun invoke(pause: ProfilePause): PickerUi<PeriodPickerChoice> {
        // holidays is compared with true, so both false and null select NOT_HOLIDAYS.
        val selected = if (pause.holidays == true) HOLIDAYS else NOT_HOLIDAYS
        // selectedIndexes uses the ordinal, which equals the row index only because choices are
        // mapped from entries in that same order; for example, a HOLIDAYS pause marks index
        // HOLIDAYS.ordinal, so filtering or reordering the list would point at the wrong row.
        return PickerUi(
            title = ParametricStringUi.create(R.string.profile_pause_edit_holidays_title),
            choices = PeriodPickerChoice.entries.map(choiceMapper::invoke),
            selectedIndexes = setOf(selected.ordinal)
        )
    }
}
