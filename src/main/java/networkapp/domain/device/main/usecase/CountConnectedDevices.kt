package networkapp.domain.device.main.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sums the "other" connection counter over all connected devices of the box.
internal suspend fun countConnectedDevices(useCase: DeviceManagementUseCase, boxId: String): Int {
    // Only the fetch is moved to IO; an empty device list yields 0.
    var count = 0
    for (device in withContext(Dispatchers.IO) {
        useCase.repository.getConnectedDevices(boxId)
    }
    ) {
        count += device.connected.other
    }
    return count
}
