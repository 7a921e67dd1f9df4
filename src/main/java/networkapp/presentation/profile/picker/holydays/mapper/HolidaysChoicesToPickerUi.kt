/*
 * Builds the picker model for choosing holiday zones from a HolidaysChoices. The title is fixed,
 * the message takes the profile name as its argument, and each value becomes one choice through
 * HolidaysToPickerChoiceUi.
 */
package networkapp.presentation.profile.picker.holydays.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.profile.details.model.ProfileDetails
import networkapp.presentation.profile.picker.holydays.model.HolidaysChoices

class HolidaysChoicesToPickerUi :
    (HolidaysChoices, Set<Int>?) -> PickerUi<ProfileDetails.Holidays> {

    private val choiceMapper = HolidaysToPickerChoiceUi()

    /**
     * A non-null initialSelection is used as is. Otherwise each selected value becomes its
     * position in values: for values [ZONE_A, ZONE_B, NONE] and selection {NONE}, the result is
     * {2}. A selected value missing from values yields -1.
     */
    override fun invoke(holidaysChoices: HolidaysChoices, initialSelection: Set<Int>?) = PickerUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.profile_details_holidays_picker_title),
            emptyList(),
            false
        ),
        message = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.profile_details_holidays_picker_message),
            listOf(holidaysChoices.profileName),
            true
        ),
        choices = holidaysChoices.values.map(choiceMapper),
        // Selection is expressed as indexes into the list of values
        selectedIndexes =
        initialSelection ?: holidaysChoices.currentSelection.map { holidaysChoices.values.indexOf(it) }.toSet()
    )
}
