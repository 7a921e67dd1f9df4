package networkapp.domain.profile.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.flow

internal fun ProfileManagementUseCase.profileFlow(
    boxId: String,
    profileId: Long,
    initialDelay: Boolean
) = flow {
    // Polls with period 2000; onError rethrows, so a failed fetch reaches the collector.
    periodicEmit(
        period = 2000,
        initialDelay = initialDelay,
        onError = { throw it },
        block = {
            profileFetch(boxId, profileId)
        }
    )
}
