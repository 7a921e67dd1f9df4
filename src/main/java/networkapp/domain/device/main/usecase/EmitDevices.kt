package networkapp.domain.device.main.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.FlowCollector
import networkapp.domain.device.main.model.DeviceCollection

// Polls the device list every 2 seconds; errors are propagated to the collector.
internal suspend fun FlowCollector<DeviceCollection>.emitDevices(
    useCase: DeviceManagementUseCase,
    enableInitialDelay: Boolean,
    boxId: String
) {
    // Same polling setup as emitDeviceDetails, but errors go through rethrowDevicesError.
    periodicEmit(
        period = 2000L,
        initialDelay = enableInitialDelay,
        onError = { rethrowDevicesError(it) }
    ) {
        // Fetches the whole list on every tick.
        useCase.fetchDevices(boxId)
    }
}
