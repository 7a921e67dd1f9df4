/*
 * Flattens the profile details into the ordered rows of the details list: an information section
 * with a header, the device count and the holiday zone, followed, only when pauses exist, by a
 * pauses header and one row per pause. Each pause row is built through the pause-to-UI mapper with
 * the profile's holidays flag.
 */
package networkapp.presentation.profile.details.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.details.model.ProfileDetails
import networkapp.presentation.profile.details.model.ProfileDetails.Holidays
import networkapp.presentation.profile.details.model.ProfileDetailsDeviceCountItem
import networkapp.presentation.profile.details.model.ProfileDetailsHolidaysItem
import networkapp.presentation.profile.details.model.ProfileDetailsListItem
import networkapp.presentation.profile.details.model.ProfileDetailsPauseItem
import networkapp.presentation.profile.details.model.ProfileDetailsSectionHeaderItem

class ProfileDetailsToListItems(
    private val context: Context
) : (ProfileDetails) -> List<ProfileDetailsListItem> {

    /**
     * Summary rows always come first, so the information header is always the first item.
     */
    override fun invoke(profileDetails: ProfileDetails): List<ProfileDetailsListItem> {
        // Information section header
        val summaryItems = mutableListOf<ProfileDetailsListItem>(
            ProfileDetailsSectionHeaderItem(
                context,
                R.string.profile_details_section_header_information
            ),
            // Device count
            ProfileDetailsDeviceCountItem(
                context,
                profileDetails.deviceCount.toString()
            ),
            // Holidays
            ProfileDetailsHolidaysItem(
                context,
                when (profileDetails.holidays.firstOrNull()) {
                    // Only the first zone of the set is shown; an empty set falls back to the
                    // no-holidays label, like NONE.
                    Holidays.ZONE_A -> R.string.profile_details_holidays_zone_a
                    Holidays.ZONE_B -> R.string.profile_details_holidays_zone_b
                    Holidays.ZONE_C -> R.string.profile_details_holidays_zone_c
                    Holidays.CORSICA -> R.string.profile_details_holidays_zone_corsica
                    Holidays.NONE, null -> R.string.profile_details_holidays_none
                }
            )
        )

        // Pauses section header
        val pauseItems = if (profileDetails.pauses.isNotEmpty()) {
            mutableListOf<ProfileDetailsListItem>(
                ProfileDetailsSectionHeaderItem(
                    context,
                    R.string.profile_details_section_header_pauses
                )
            ).apply {
                // Each pause becomes a row keyed by its id; supported pauses get item index 0 and
                // unsupported ones 1.
                addAll(
                    profileDetails.pauses.map { pause ->
                        ProfileDetailsPauseItem(
                            id = pause.id,
                            pause = ProfileDetailsPauseToUi(context).invoke(pause, profileDetails.holidaysEnabled),
                            itemIndex = if (pause.isSupported) 0 else 1
                        )
                    }
                )
            }
        } else {
            // Without pauses neither the header nor any pause row appears, so the list holds only
            // the three summary rows.
            emptyList()
        }

        // Items list
        return summaryItems + pauseItems
    }
}
