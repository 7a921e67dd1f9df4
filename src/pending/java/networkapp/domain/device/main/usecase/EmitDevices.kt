package networkapp.domain.device.main.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.FlowCollector
import networkapp.domain.device.main.model.Device

// Polls the device list every 2 seconds; errors are propagated to the collector.
internal suspend fun FlowCollector<List<Device>>.emitDevices(
    useCase: DeviceManagementUseCase,
    enableInitialDelay: Boolean,
    boxId: String
) {
    // Same polling setup as emitDeviceDetails, but errors go through rethrowDevicesError.
    periodicEmit(
        interval = 2000L,
        enableInitialDelay = enableInitialDelay,
        onError = { rethrowDevicesError(it) }
    ) {
        // Fetches the whole list on every tick.
        useCase.fetchDevices(boxId)
    }
}
