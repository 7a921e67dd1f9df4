/*
 * Maps a period choice to a ParametricStringUi holding the button string resource used as its
 * title, with an empty argument list and false as the third parameter.
 */
package networkapp.presentation.profile.picker.period.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class PeriodPickerChoiceToTitle : (PeriodPickerChoice) -> ParametricStringUi {
    /**
     * The when must stay exhaustive over PeriodPickerChoice, so adding an entry fails to compile
     * until it has a title resource here.
     */
    override fun invoke(choice: PeriodPickerChoice): ParametricStringUi =
        ParametricStringUi(
            ParametricStringUi.StringResource(
                when (choice) {
                    PeriodPickerChoice.NOT_HOLIDAYS -> R.string.profile_pause_edit_no_holidays_button
                    PeriodPickerChoice.HOLIDAYS -> R.string.profile_pause_edit_holidays_button
                }
            ),
            emptyList(),
            false
        )
}
