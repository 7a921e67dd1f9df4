/*
 * Delegates to getDeviceDetails inside a coroutineScope and returns whatever that call produces.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.coroutineScope

internal suspend fun DeviceManagementUseCase.fetchDeviceDetails(
    boxId: String,
    lanInterface: String,
    deviceId: String
) = coroutineScope { getDeviceDetails(boxId, lanInterface, deviceId) }
