/*
 * Fetches one profile's pauses on a box straight from the profile repository.
 */
package networkapp.domain.profile.usecase

suspend fun ProfileManagementUseCase.getProfileDetailsPauses(box: String, profileId: Long) =
    repository.getProfilePauses(box, profileId)
