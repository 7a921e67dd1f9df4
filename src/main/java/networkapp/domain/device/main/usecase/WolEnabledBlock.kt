/*
 * Reads the wake-on-LAN setting for one box from dmuc.repository.
 */
package networkapp.domain.device.main.usecase

internal suspend fun wolEnabledBlock(
    dmuc: DeviceManagementUseCase,
    boxId: String
) = dmuc.repository.isWakeOnLanEnabled(boxId)
