/*
 * Wraps countConnectedDevices in periodicEmit, so each Int the collector receives is a freshly
 * recomputed sum for boxId.
 */
package networkapp.domain.device.main.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.FlowCollector

// Polls the connected device count every 2 seconds.
internal suspend fun FlowCollector<Int>.emitConnectedCount(useCase: DeviceManagementUseCase, boxId: String) {
    periodicEmit(period = 2000L) { countConnectedDevices(useCase, boxId) }
}
