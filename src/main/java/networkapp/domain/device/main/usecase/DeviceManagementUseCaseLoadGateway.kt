/*
 * Fetches the gateway for the awaited device's access point uid, or returns null without one.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.Deferred

import networkapp.domain.device.main.model.Device

internal suspend fun DeviceManagementUseCase.loadGateway(
    boxId: String,
    device: Deferred<Device>
) =
    device.await().accessPoint?.uid?.let { getDeviceGateway(boxId, it) }
