/*
 * Turns custom days into sorted Holidays choices and pairs them with the profile's current holiday
 * selection and name.
 */
package networkapp.presentation.profile.details.mapper

import networkapp.domain.profile.model.Profile
import networkapp.presentation.profile.details.model.HolidaysChoices
import networkapp.presentation.profile.details.model.ProfileDetails

object ProfileDetailsToHolidaysChoices : (ProfileDetails, Set<Profile.NetworkControl.CustomDay>) -> HolidaysChoices {
    override fun invoke(
        profileDetails: ProfileDetails,
        customDays: Set<Profile.NetworkControl.CustomDay>
    ): HolidaysChoices {

        // Any custom day other than the four zones becomes NONE, so several such days give
        // repeated NONE entries. Sorting by ordinal puts the zones in declaration order, so
        // CORSICA, ZONE_A becomes ZONE_A, CORSICA.
        val choices = customDays.map {
            when (it) {
                Profile.NetworkControl.CustomDay.ZONE_A -> ProfileDetails.Holidays.ZONE_A
                Profile.NetworkControl.CustomDay.ZONE_B -> ProfileDetails.Holidays.ZONE_B
                Profile.NetworkControl.CustomDay.ZONE_C -> ProfileDetails.Holidays.ZONE_C
                Profile.NetworkControl.CustomDay.CORSICA -> ProfileDetails.Holidays.CORSICA
                else -> ProfileDetails.Holidays.NONE
            }
        }.sortedBy { it.ordinal }

        return HolidaysChoices(
            values = choices,
            currentSelection = profileDetails.holidays,
            profileName = profileDetails.profile.name
        )
    }
}
