package networkapp.domain.equipment.usecase

import networkapp.domain.device.main.model.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the devices of the host ("pub") and guest ("wifiguest") networks in parallel
 * and returns them together.
 */
internal suspend fun CoroutineScope.connectedDevices(
    serverUseCase: ServerUseCase,
    accessPointId: String
): List<Device> {
    // Both requests start before either is awaited, so the host and guest lookups run
    // concurrently.
    val pubDevices = async {
        DeviceFilter.filter(serverUseCase.lanRepo.getDevices(accessPointId, "pub"), accessPointId)
    }
    val guestDevices = async {
        DeviceFilter.filter(serverUseCase.lanRepo.getDevices(accessPointId, "wifiguest"), accessPointId)
    }
    // Host devices always come before guest devices in the combined list.
    return pubDevices.await() + guestDevices.await()
}
