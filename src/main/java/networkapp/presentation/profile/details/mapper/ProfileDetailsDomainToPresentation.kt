/*
 * Converts a domain profile-details record into the presentation model: a basic profile header
 * with an icon fallback and a computed state, the mapped pauses, the device count, the set of
 * holiday zones and an optional holidays warning. The domain enums for holiday days and warnings
 * are translated by ordinal position, so these branches must follow their declaration order.
 */
package networkapp.presentation.profile.details.mapper

import networkapp.domain.profile.model.ProfilePause
import networkapp.presentation.profile.common.mapper.ProfileDomainToProfileState
import networkapp.presentation.profile.common.mapper.ProfilePauseDomainToPresentation
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.details.model.ProfileDetails
import java.util.Date
import networkapp.domain.profile.model.ProfileDetails as DomainProfileDetails

class ProfileDetailsDomainToPresentation(
    private val defaultIcon: String,
    private val isPauseSupported: (ProfilePause) -> Boolean
) : (DomainProfileDetails) -> ProfileDetails {

    override fun invoke(profileDetails: DomainProfileDetails): ProfileDetails {
        val networkControl = profileDetails.profile.networkControl
        // Basic Profile
        val icon = profileDetails.profile.icon ?: defaultIcon
        val state = ProfileDomainToProfileState(profileDetails.profile)
        val basicProfile = BasicProfile(
            profileDetails.profile.id,
            profileDetails.profile.name,
            icon,
            state,
            networkControl?.nextChangeTimeMillis?.let { Date(it) },
            false
        )

        // Pauses
        val pauseToPresentation = ProfilePauseDomainToPresentation(isPauseSupported)
        val pauses = profileDetails.pauses.mapTo(ArrayList()) { pause ->
            pauseToPresentation.invoke(pause)
        }

        // A profile without network control, or without a device list, counts as zero devices.
        val deviceCount = networkControl?.devices?.size ?: 0

        // Holidays zones, matched on the declaration order of the domain values
        val holidays = networkControl?.customDays?.map { day ->
            when (day.ordinal) {
                // Ordinals 0 to 4 map to zones A, B, C, Corsica and none in that order; any
                // further domain value throws, so each new domain value needs a branch here. A
                // missing day list becomes an empty set.
                0 -> ProfileDetails.Holidays.ZONE_A
                1 -> ProfileDetails.Holidays.ZONE_B
                2 -> ProfileDetails.Holidays.ZONE_C
                3 -> ProfileDetails.Holidays.CORSICA
                4 -> ProfileDetails.Holidays.NONE
                else -> throw NoWhenBranchMatchedException()
            }
        }?.toSet() ?: emptySet()

        // Holidays warning, matched on the declaration order of the domain values
        val holidaysWarning = when (profileDetails.holidaysWarning.ordinal) {
            // The first two warning values produce no warning, so the screen shows none.
            0, 1 -> null
            2 -> ProfileDetails.HolidaysWarning.HOLIDAYS_ENABLED
            3 -> ProfileDetails.HolidaysWarning.HOLIDAYS_DISABLED
            else -> throw NoWhenBranchMatchedException()
        }

        return ProfileDetails(
            basicProfile,
            pauses,
            deviceCount,
            holidays,
            holidaysWarning
        )
    }

}
