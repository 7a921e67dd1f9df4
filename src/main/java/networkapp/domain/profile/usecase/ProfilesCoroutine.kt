/*
 * Loads a box's profiles while the players load in parallel, then maps each profile in order with
 * a mapper built from the players and the last-activity times.
 */
package networkapp.domain.profile.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import networkapp.domain.profile.mapper.ProfileDeviceMapper
import networkapp.domain.profile.model.Profile

internal suspend fun ProfileManagementUseCase.profilesCoroutine(
    scope: CoroutineScope,
    boxId: String,
    lastActivityMap: Map<String, Long>,
): List<Profile> {
    val deferred = scope.async { profilesPlayersCoroutine() }

    val profiles = repository.getProfiles(boxId)
    val players = deferred.await()
    val mapper = ProfileDeviceMapper(players, lastActivityMap)

    return profiles.map(mapper::invoke)
}
