/*
 * Forwards boxId directly to getDeviceBlockingState and returns that result unchanged.
 */
package networkapp.domain.device.main.usecase

internal suspend fun DeviceManagementUseCase.getDeviceBlockingStateInScope(boxId: String) = getDeviceBlockingState(boxId)
