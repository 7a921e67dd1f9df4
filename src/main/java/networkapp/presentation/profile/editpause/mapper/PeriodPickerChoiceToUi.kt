/*
 * Builds one picker row for a PeriodPickerChoice from the title and message mappers. Each raw
 * string is wrapped with ParametricStringUi.createFromRawString, and the choice itself is kept as
 * the row's value. Both mappers are created once per instance and share the same Context.
 */
package networkapp.presentation.profile.editpause.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import kotlin.jvm.functions.Function1
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class PeriodPickerChoiceToUi(context: Context) : Function1<PeriodPickerChoice, PickerChoiceUi<PeriodPickerChoice>> {
    private val titleMapper = PeriodPickerChoiceToTitle(context)
    private val messageMapper = PeriodPickerChoiceToMessage(context)

    override fun invoke(pickerChoice: PeriodPickerChoice) = PickerChoiceUi(
        title = ParametricStringUi.createFromRawString(titleMapper(pickerChoice)),
        description = ParametricStringUi.createFromRawString(messageMapper(pickerChoice)),
        value = pickerChoice
    )
}
