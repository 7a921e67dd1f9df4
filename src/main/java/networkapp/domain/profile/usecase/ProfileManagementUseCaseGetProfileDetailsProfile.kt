/*
 * Delegates to getProfile, which fetches the box's players concurrently and maps them onto the
 * profile.
 */
package networkapp.domain.profile.usecase

suspend fun ProfileManagementUseCase.getProfileDetailsProfile(box: String, profileId: Long) =
    getProfile(box, profileId)
