package networkapp.domain.equipment.usecase

import networkapp.domain.equipment.model.Equipment

/**
 * Same load and failure handling as loadRepeaterEquipmentsSafely: errors are logged and null is
 * returned.
 */
suspend fun EquipmentUseCase.loadGatewayRepeaterEquipmentsSafely(boxId: String): List<Equipment>? = try {
    getRepeaterEquipments(boxId)
} catch (e: Exception) {
    debugRepository.logNonFatalException("Error loading equipment ${List::class.simpleName}", e)
    null
}
