/*
 * Fetches the device once, then removes it from its network-control profile and from the box's LAN
 * devices concurrently.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.removeDeviceFromBox(useCase: DeviceManagementUseCase, boxId: String, lanInterface: String, identifier: String): List<Unit?> {
    val device = useCase.getDevice(boxId, lanInterface, identifier)

    // The first result is null when the device had no profile, and awaitAll rethrows if either
    // removal fails.
    return listOf(
        async { removeProfileDevice(boxId, device, useCase) },
        async { removeLanDevice(useCase, boxId, lanInterface, identifier) },
    ).awaitAll()
}
