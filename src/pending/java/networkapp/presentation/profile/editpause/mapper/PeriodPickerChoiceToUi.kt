package networkapp.presentation.profile.editpause.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import kotlin.jvm.functions.Function1
import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class PeriodPickerChoiceToUi(context: Context) : Function1<PeriodPickerChoice, PickerChoiceUi> {
    private val titleMapper = PeriodPickerChoiceToTitle(context)
    private val messageMapper = PeriodPickerChoiceToMessage(context)

    /**
     * The choice itself is kept as value, so the selection can be read back without matching on
     * title text.
     */
    override fun invoke(pickerChoice: PeriodPickerChoice) = PickerChoiceUi(
        title = titleMapper(pickerChoice),
        message = messageMapper(pickerChoice),
        value = pickerChoice
    )
}
