/*
 * Turns a PeriodPickerChoice into a description string through the given Context, and
 * PeriodPickerChoiceToUi uses it for each choice's description. The when has no else branch, so
 * every new PeriodPickerChoice value needs its own string here.
 */
package networkapp.presentation.profile.editpause.mapper

import android.content.Context
import fr.evlevel.network.R
import kotlin.jvm.functions.Function1
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice.HOLIDAYS
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice.NOT_HOLIDAYS

class PeriodPickerChoiceToMessage(private val context: Context) : Function1<PeriodPickerChoice, CharSequence> {
    override fun invoke(pickerChoice: PeriodPickerChoice): String = context.getString(
        when (pickerChoice) {
            NOT_HOLIDAYS -> R.string.profile_pause_edit_no_holidays_message
            HOLIDAYS -> R.string.profile_pause_edit_holidays_message
        }
    )
}
