/*
 * Builds one picker row from a period choice, pairing the title and message mappers' strings with
 * the choice itself as the row's value.
 */
package networkapp.presentation.profile.picker.period.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi

import networkapp.presentation.profile.editpause.model.PeriodPickerChoice

class PeriodPickerChoiceToUi : (PeriodPickerChoice) -> PickerChoiceUi<PeriodPickerChoice> {
    /**
     * Both mappers are created once per instance and reused for every choice mapped.
     */
    private val titleMapper = PeriodPickerChoiceToTitle()
    private val messageMapper = PeriodPickerChoiceToMessage()

    override fun invoke(choice: PeriodPickerChoice): PickerChoiceUi<PeriodPickerChoice> =
        PickerChoiceUi(
            title = titleMapper(choice),
            value = choice,
            description = messageMapper(choice)
        )
}
