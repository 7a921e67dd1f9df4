/*
 * Tells whether wake-on-LAN is on for a box; any answer other than true counts as false.
 */
package networkapp.domain.device.main.usecase

internal class WolEnabledLoader(
    private val dmuc: DeviceManagementUseCase,
    private val boxId: String
) {
    suspend fun load(): Boolean = dmuc.repository.isWakeOnLanEnabled(boxId) == true
}
