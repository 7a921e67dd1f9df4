/*
 * Loads a box's camera equipments, yielding null when loading fails.
 */
package networkapp.domain.equipment.usecase

import kotlinx.coroutines.coroutineScope

/**
 * Load camera equipments.
 */
suspend fun EquipmentUseCase.cameraList(boxId: String) = coroutineScope {
    loadCameraEquipments(boxId)
}
