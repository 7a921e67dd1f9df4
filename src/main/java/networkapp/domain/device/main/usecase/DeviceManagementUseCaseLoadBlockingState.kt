/*
 * Delegates loading a box's blocking state to getDeviceBlockingState for that box id.
 */
package networkapp.domain.device.main.usecase

internal suspend fun DeviceManagementUseCase.loadBlockingState(boxId: String) =
    getDeviceBlockingState(boxId)
