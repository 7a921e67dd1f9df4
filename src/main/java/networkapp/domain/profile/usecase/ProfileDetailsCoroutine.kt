/*
 * Builds a profile's details by loading the profile and its pauses concurrently, then deriving a
 * holiday warning from the profile's custom days and each pause's eighth day flag.
 */
package networkapp.domain.profile.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfileDetails

internal suspend fun ProfileManagementUseCase.profileDetailsCoroutine(scope: CoroutineScope, boxId: String, profileId: Long): ProfileDetails {
    val profile = scope.async { getProfileDetailsProfile(boxId, profileId) }
    val pauses = scope.async { getProfileDetailsPauses(boxId, profileId) }

    // False when networkControl or customDays is null, or when the list contains NONE.
    val hasCustomDays = profile.await().networkControl?.customDays?.contains(Profile.NetworkControl.CustomDay.NONE) == false
    // A pause counts here unless it has an eighth flag and that flag is true.
    val hasPausesExceedingHoliday = pauses.await().any { pause -> !(pause.days.size > 7 && pause.days[7]) }
    val hasMultipleDays = pauses.await().any { pause ->
        pause.days.size > 7 && pause.days[7] &&
            pause.days.subList(0, 7).none { day -> day }
    }
    // The first matching branch wins; for example, custom days with only pauses like
    // [F,F,F,F,F,F,F,T] give NONE.
    val holidayWarning = when {
        hasCustomDays && hasPausesExceedingHoliday -> ProfileDetails.HolidaysWarning.RESTRICTED_PAUSES
        !hasCustomDays && hasPausesExceedingHoliday -> ProfileDetails.HolidaysWarning.EXTENDED_PAUSES
        !hasCustomDays && hasMultipleDays -> ProfileDetails.HolidaysWarning.INACTIVE_HOLIDAYS_PAUSES
        else -> ProfileDetails.HolidaysWarning.NONE
    }

    return ProfileDetails(
        profile.await(),
        pauses.await(),
        profile.await().networkControl?.nextChangeTimeMillis,
        holidayWarning,
    )
}
