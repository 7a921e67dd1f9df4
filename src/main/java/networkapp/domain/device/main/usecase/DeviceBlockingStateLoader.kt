/*
 * Fetches a box's device blocking state through the shared use case; the result may be null.
 */
package networkapp.domain.device.main.usecase

import networkapp.domain.device.main.model.DeviceBlockingState

internal class DeviceBlockingStateLoader(
    private val dmuc: DeviceManagementUseCase,
    private val boxId: String
) {
    suspend fun load(): DeviceBlockingState? = dmuc.getDeviceBlockingState(boxId)
}
