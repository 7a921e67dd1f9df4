/*
 * Deletes a device from a box's LAN interface through the use case's repository.
 */
package networkapp.domain.device.main.usecase

internal suspend fun removeLanDevice(useCase: DeviceManagementUseCase, boxId: String, lanInterface: String, identifier: String) {
    useCase.repository.removeDevice(boxId, lanInterface, identifier)
}
