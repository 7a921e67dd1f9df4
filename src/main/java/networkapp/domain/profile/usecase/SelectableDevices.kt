/*
 * Queries a box's hosts, guests and players concurrently, keeps DeviceFilter-passing hosts and
 * reachable guests, maps them via DevicesToProfileDevices with the players, and sorts by device
 * id.
 */
package networkapp.domain.profile.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.usecase.DeviceFilter
import networkapp.domain.profile.mapper.DevicesToProfileDevices
import networkapp.domain.profile.model.ProfileDevice

internal suspend fun CoroutineScope.selectableDevices(
    profileManagementUseCase: ProfileManagementUseCase,
    boxId: String
): List<ProfileDevice> {
    // All three queries start before any await, so they run concurrently.
    val hostsQuery = async { profileManagementUseCase.hostListCoroutine(boxId) }
    val guestsQuery = async { profileManagementUseCase.guestListCoroutine(boxId) }
    val playersQuery = async { profileManagementUseCase.selectableDevicesPlayersCoroutine(boxId) }

    val hostsFiltered = DeviceFilter.filter(hostsQuery.await())
    val guestsFiltered = guestsQuery.await().filter { it.status is Device.ConnectivityStatus.Reachable }
    // guests provided first, then hosts

    val alreadyDevices = guestsFiltered + hostsFiltered
    val players = playersQuery.await()

    val availableDevices = DevicesToProfileDevices(players).invoke(alreadyDevices)

    // Sorting by id means the guests-then-hosts order above does not survive into the result.
    return availableDevices.sortedBy { it.device.id }
}
