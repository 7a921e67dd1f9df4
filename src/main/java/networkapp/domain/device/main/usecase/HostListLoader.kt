/*
 * Lists a box's devices on the "pub" interface, read straight from the use case's repository.
 */
package networkapp.domain.device.main.usecase

import networkapp.domain.device.main.model.Device

internal class HostListLoader(
    private val dmuc: DeviceManagementUseCase,
    private val boxId: String
) {
    suspend fun load(): List<Device> = dmuc.repository.getDevices(boxId, "pub")
}
