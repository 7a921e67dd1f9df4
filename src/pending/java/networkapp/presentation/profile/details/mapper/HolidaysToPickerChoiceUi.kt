/*
 * Maps a holiday zone to a picker choice whose label is a zone-specific string and whose value is
 * the zone itself, so a selection hands back the Holidays value directly.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.network.R
import networkapp.presentation.profile.details.model.ProfileDetails

class HolidaysToPickerChoiceUi(
    private val context: Context,
) : (ProfileDetails.Holidays) -> PickerChoiceUi {
    override fun invoke(holidays: ProfileDetails.Holidays): PickerChoiceUi {
        // The when has no else branch and covers all five zones, so a new zone will not compile
        // until it has a label.
        @StringRes val choiceRes = when (holidays) {
            ProfileDetails.Holidays.A -> R.string.profile_details_holidays_picker_choice_zone_a
            ProfileDetails.Holidays.B -> R.string.profile_details_holidays_picker_choice_zone_b
            ProfileDetails.Holidays.C -> R.string.profile_details_holidays_picker_choice_zone_c
            ProfileDetails.Holidays.Corsica -> R.string.profile_details_holidays_picker_choice_zone_corsica
            ProfileDetails.Holidays.None -> R.string.profile_details_holidays_picker_choice_none
        }
        // getText keeps any styling in the string resource, unlike getString.
        return PickerChoiceUi(
            choice = context.getText(choiceRes),
            value = holidays,
        )
    }
}
