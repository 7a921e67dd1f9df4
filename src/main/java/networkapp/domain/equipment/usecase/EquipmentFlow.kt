/*
 * Builds a flow that periodically emits the box's equipments, passing errors to
 * rethrowEquipmentFlowError, which rethrows them.
 */
package networkapp.domain.equipment.usecase

import fr.evlevel.lib.core.extension.lifecycle.periodicEmit
import kotlinx.coroutines.flow.flow

// Reloads the equipments every 5 seconds
fun EquipmentUseCase.equipmentFlow(boxId: String, initialDelay: Boolean) = flow {
    periodicEmit(
        5000L,
        initialDelay,
        ::rethrowEquipmentFlowError
    ) {
        fetchEquipments(boxId)
    }
}
