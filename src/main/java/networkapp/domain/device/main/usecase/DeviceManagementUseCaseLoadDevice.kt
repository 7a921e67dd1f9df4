/*
 * Builds one device of a box by fetching the box's device list and the WOL flag concurrently, then
 * copying the matched device with its blocked status, newness, wake and block capability filled
 * in. The caller supplies the blocking state as a Deferred, which is awaited twice here.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceBlockingState

internal suspend fun DeviceManagementUseCase.loadDevice(
    boxId: String,
    lanInterface: String,
    deviceId: String,
    blockingState: Deferred<DeviceBlockingState>
): Device = coroutineScope {
    val isWolEnabled = async { WolEnabledLoader(this@loadDevice, boxId).load() }

    val deviceDeferred = async {
        // first throws NoSuchElementException when no listed device has deviceId, which fails the
        // whole coroutineScope.
        repository.getDevices(boxId = boxId, lanInterface = lanInterface)
            .first { it.id == deviceId }
    }

    // Known devices of an enabled MAC filter count as blocked
    val bs = blockingState.await() as? DeviceBlockingState.Available
    val blockedDeviceIds = bs
        ?.takeIf { it.isEnabled }
        ?.devices
        ?.filterIsInstance<MacFilterDevice.Known>()
        ?.map { it.device.id }
        .orEmpty()

    val device = deviceDeferred.await()

    val isNewDevice = async { isDeviceNew(boxId, device) }
    val canWakeOnLan = async { canDeviceWakeUp(isWolEnabled.await(), device) }
    val canBeBlocked = async { canBeBlocked(device = device, blockingState = blockingState.await()) }

    device.copy(
        status = when {
            // Only the status is overridden for blocked devices; every other field keeps the
            // fetched value.
            blockedDeviceIds.contains(deviceId) -> Device.ConnectivityStatus.Blocked
            else -> device.status
        },
        isNew = isNewDevice.await(),
        canWakeOnLan = canWakeOnLan.await(),
        canBeBlocked = canBeBlocked.await()
    )
}
