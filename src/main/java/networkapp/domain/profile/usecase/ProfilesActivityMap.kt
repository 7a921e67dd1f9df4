/*
 * Loads a box's profiles using the given activity map, then writes each profile device's last
 * activity date back into that same map.
 */
package networkapp.domain.profile.usecase

import kotlinx.coroutines.coroutineScope
import networkapp.domain.profile.model.Profile

internal suspend fun ProfileManagementUseCase.profilesActivityMap(
    boxId: String,
    activityMap: LinkedHashMap<String, Long>
): List<Profile> {
    val result = coroutineScope {
        getProfiles(boxId, activityMap = activityMap)
    }
    // last activity date of every device of every profile, 0 when unknown
    val deviceActivityMap = result
        .flatMap { it.networkControl?.devices.orEmpty() }
        .associateBy({ it.device.id }, { it.activity?.lastActivityDate ?: 0L })
    // Overwrites existing ids; for duplicate ids associateBy kept the last.
    activityMap.putAll(deviceActivityMap)
    return result
}
