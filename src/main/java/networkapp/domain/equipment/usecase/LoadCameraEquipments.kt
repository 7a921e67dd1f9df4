/*
 * Fetches the box's camera equipments; any Exception is logged as non-fatal and turned into a null
 * result.
 */
package networkapp.domain.equipment.usecase

import networkapp.domain.equipment.model.Equipment

internal suspend inline fun EquipmentUseCase.loadCameraEquipments(boxId: String): List<Equipment.Station.Camera>? {
    return try {
        getCameraEquipments(boxId)
    } catch (ex: Exception) {
        debugRepository.logNonFatalException("Error loading equipment ${List::class.simpleName}", ex)
        null
    }
}
