/*
 * Fetches one profile via getProfile, without the dispatcher switch profileDetailsFetch makes.
 */
package networkapp.domain.profile.usecase

internal suspend fun ProfileManagementUseCase.profileFetch(boxId: String, profileId: Long) =
    getProfile(boxId, profileId)
