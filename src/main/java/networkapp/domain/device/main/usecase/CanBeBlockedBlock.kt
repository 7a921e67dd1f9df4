/*
 * Awaits the deferred blocking state, then lets dmuc.canBeBlocked decide for this device.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.Deferred

import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.DeviceBlockingState

internal suspend fun canBeBlockedBlock(
    dmuc: DeviceManagementUseCase,
    device: Device,
    deviceBlockingState: Deferred<DeviceBlockingState>
): Boolean {
    // Suspends until the state's producer completes; if that producer failed, its exception is
    // rethrown here.
    val state = deviceBlockingState.await()
    return dmuc.canBeBlocked(device, state)
}
