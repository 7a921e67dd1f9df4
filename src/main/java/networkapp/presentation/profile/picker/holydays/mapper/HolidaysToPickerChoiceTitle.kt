/*
 * Maps each holiday zone to the string resource id used as the title of its picker choice.
 */
package networkapp.presentation.profile.picker.holydays.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.profile.details.model.ProfileDetails

internal class HolidaysToPickerChoiceTitle : (ProfileDetails.Holidays) -> Int {

    /**
     * The when has no else branch, so any new Holidays constant must get its own branch here
     * before this compiles.
     */
    @Suppress("CyclomaticComplexMethod")
    @StringRes
    override fun invoke(holidays: ProfileDetails.Holidays) = when (holidays) {
        ProfileDetails.Holidays.ZONE_A -> R.string.profile_details_holidays_picker_choice_zone_a
        ProfileDetails.Holidays.ZONE_B -> R.string.profile_details_holidays_picker_choice_zone_b
        ProfileDetails.Holidays.ZONE_C -> R.string.profile_details_holidays_picker_choice_zone_c
        // CORSICA is listed beside the lettered zones and uses a zone-style resource of its own.
        ProfileDetails.Holidays.CORSICA ->
            R.string.profile_details_holidays_picker_choice_zone_corsica
        ProfileDetails.Holidays.NONE -> R.string.profile_details_holidays_picker_choice_none
    }
}
