/*
 * Fetches one device from dmuc.repository by box, LAN interface and device id.
 */
package networkapp.domain.device.main.usecase

internal suspend fun deviceBlock(
    dmuc: DeviceManagementUseCase,
    boxId: String,
    lanInterface: String,
    deviceId: String
) = dmuc.repository.getDevice(boxId, lanInterface, deviceId)
