package networkapp.domain.device.main.usecase

import networkapp.domain.device.main.model.Device

internal suspend fun removeProfileDevice(boxId: String, device: Device, useCase: DeviceManagementUseCase): Unit? {
    // Devices outside of network control have no profile to be removed from
    val networkControl = device.networkControl ?: return null
    useCase.profileRepository.removeProfileDevices(boxId, networkControl.profileId, listOf(device.level2Identifier.value))
    // Returning Unit rather than null signals that a profile removal actually happened.
    return Unit
}
