/*
 * Blocks or unblocks a device by adding or removing its level-2 identifier on the box's MAC
 * blacklist, then turns blacklist filtering on when blocking while it was off.
 */
package networkapp.domain.device.main.usecase

import networkapp.domain.common.model.MacFilterType
import networkapp.domain.device.main.model.DeviceBlockingState

internal suspend fun setDeviceBlockedNetworkFailure(useCase: DeviceManagementUseCase, boxId: String, lanInterface: String, identifier: String, block: Boolean, currentBlockingState: DeviceBlockingState.Available) {
    val device = useCase.getDevice(boxId, lanInterface, identifier)
    if (block) {
        useCase.macFilterRepository.addDevice(boxId, device.level2Identifier.value, MacFilterType.BLACKLIST)
    } else {
        useCase.macFilterRepository.removeDevice(boxId, device.level2Identifier.value, MacFilterType.BLACKLIST)
    }

    // If black list was not enabled and you blocked it, enable it
    if (currentBlockingState.isEnabled.not() && block) {
        // Unblocking leaves the filtering state unchanged, even if the blacklist ends up empty.
        useCase.macFilterRepository.enableFiltering(boxId, MacFilterType.BLACKLIST)
    }
}
