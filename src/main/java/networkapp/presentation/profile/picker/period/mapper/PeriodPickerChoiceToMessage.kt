/*
 * Maps a period choice to a ParametricStringUi holding the string resource for its description,
 * with an empty argument list and false as the third parameter.
 */
package networkapp.presentation.profile.picker.period.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class PeriodPickerChoiceToMessage : (PeriodPickerChoice) -> ParametricStringUi {
    /**
     * The when is used as an expression over the enum, so it must stay exhaustive: a new
     * PeriodPickerChoice entry fails to compile until it is given a message here.
     */
    override fun invoke(choice: PeriodPickerChoice): ParametricStringUi =
        ParametricStringUi(
            ParametricStringUi.StringResource(
                when (choice) {
                    PeriodPickerChoice.NOT_HOLIDAYS -> R.string.profile_pause_edit_no_holidays_message
                    PeriodPickerChoice.HOLIDAYS -> R.string.profile_pause_edit_holidays_message
                }
            ),
            emptyList(),
            false
        )
}
