/*
 * Delegates to dmuc.isDeviceNew to tell whether the device counts as new on this box.
 */
package networkapp.domain.device.main.usecase

import networkapp.domain.device.main.model.Device

internal suspend fun isNewBlock(
    dmuc: DeviceManagementUseCase,
    boxId: String,
    device: Device
) = dmuc.isDeviceNew(boxId, device)
