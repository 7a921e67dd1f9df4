/*
 * Loads one device and gathers its other names for the identification screen.
 */
package networkapp.domain.device.main.usecase

import kotlinx.coroutines.coroutineScope
import networkapp.domain.device.main.model.DeviceIdentificationInfo

internal class DeviceIdentificationLoader(
    private val dmuc: DeviceManagementUseCase,
    private val boxId: String,
    private val lanInterface: String,
    private val deviceId: String,
) {
    suspend fun load(): DeviceIdentificationInfo {
        val device = coroutineScope { dmuc.getDevice(boxId, lanInterface, deviceId) }
        // Keeps aliases that are not blank and differ from the primary name, without repeats;
        // aliases ["tv", "", "tv", "box"] with primary "box" give ["tv"].
        val names = device.aliases.filter { it != device.primaryName && !it.isBlank() }.distinct()
        return DeviceIdentificationInfo(device, names)
    }
}
