/*
 * Turns one Holidays value into a picker choice. Its title is the resource from
 * HolidaysToPickerChoiceTitle with no format arguments, and its value is the enum itself.
 */
package networkapp.presentation.profile.picker.holydays.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.profile.details.model.ProfileDetails

class HolidaysToPickerChoiceUi : (ProfileDetails.Holidays) -> PickerChoiceUi<ProfileDetails.Holidays> {

    /**
     * A single title mapper is created with this instance and reused for every choice.
     */
    private val titleMapper = HolidaysToPickerChoiceTitle()

    override fun invoke(holidays: ProfileDetails.Holidays) = PickerChoiceUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(titleMapper(holidays)),
            emptyList(),
            false
        ),
        value = holidays
    )
}
