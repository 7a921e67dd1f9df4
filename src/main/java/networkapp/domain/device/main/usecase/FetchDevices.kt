/*
 * Forwards boxId to getDevices and returns its result unchanged.
 */
package networkapp.domain.device.main.usecase

internal suspend fun DeviceManagementUseCase.fetchDevices(boxId: String) = getDevices(boxId)
