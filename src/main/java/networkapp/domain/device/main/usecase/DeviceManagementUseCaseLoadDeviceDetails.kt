/*
 * Loads a device's details by passing every argument unchanged to loadDevice, so it returns the
 * same enriched Device and fails in the same cases.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.Deferred

import networkapp.domain.device.main.model.DeviceBlockingState

internal suspend fun DeviceManagementUseCase.loadDeviceDetails(
    boxId: String,
    lanInterface: String,
    deviceId: String,
    blockingState: Deferred<DeviceBlockingState>
) =
    loadDevice(
        boxId = boxId,
        lanInterface = lanInterface,
        deviceId = deviceId,
        blockingState = blockingState
    )
