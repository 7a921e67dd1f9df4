/*
 * Fetches a profile's details for a box by running getProfileDetails on the Default dispatcher.
 */
package networkapp.domain.profile.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProfileManagementUseCase.profileDetailsFetch(boxId: String, profileId: Long) =
    withContext(Dispatchers.Default) {
        getProfileDetails(boxId, profileId)
    }
