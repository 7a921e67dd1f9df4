/*
 * Cold flow that repeatedly fetches one profile's details through periodicEmit.
 */
package networkapp.domain.profile.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.flow

internal fun ProfileManagementUseCase.profileDetailsFlow(
    boxId: String,
    profileId: Long,
    initialDelay: Boolean
) = flow {
    // No onError is passed here, unlike profileFlow's rethrowing handler.
    periodicEmit(period = 3000, initialDelay = initialDelay) {
        profileDetailsFetch(boxId, profileId)
    }
}
