package networkapp.domain.equipment.usecase

import networkapp.domain.equipment.model.Equipment

/**
 * Any Exception is logged as non-fatal and turned into null, which getEquipments skips.
 */
suspend fun EquipmentUseCase.loadPlayerEquipmentsSafely(boxId: String): List<Equipment>? = try {
    getPlayerEquipments(boxId)
} catch (e: Exception) {
    debugRepository.logNonFatalException("Error loading equipment ${List::class.simpleName}", e)
    null

}
