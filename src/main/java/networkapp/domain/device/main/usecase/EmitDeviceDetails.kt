/*
 * Turns fetchDeviceDetails for one device, chosen by boxId, lanInterface and deviceId, into
 * repeated DeviceDetails emissions through periodicEmit.
 */
package networkapp.domain.device.main.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.FlowCollector
import networkapp.domain.device.main.model.DeviceDetails

// Polls the device details every 2 seconds; errors are propagated to the collector.
internal suspend fun FlowCollector<DeviceDetails>.emitDeviceDetails(
    useCase: DeviceManagementUseCase,
    enableInitialDelay: Boolean,
    boxId: String,
    lanInterface: String,
    deviceId: String
) {
    // onError rethrows the failure unchanged, leaving any recovery to the flow's collector.
    periodicEmit(
        period = 2000L,
        initialDelay = enableInitialDelay,
        onError = { rethrowDeviceDetailsError(it) }
    ) {
        useCase.fetchDeviceDetails(boxId, lanInterface, deviceId)
    }
}
