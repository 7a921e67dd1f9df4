/*
 * Fetches phone equipments, logging any Exception as non-fatal and returning null, which phoneList
 * answers with a fallback.
 */
package networkapp.domain.equipment.usecase

import networkapp.domain.equipment.model.Equipment

internal suspend inline fun EquipmentUseCase.loadPhoneEquipments(boxId: String): List<Equipment>? {
    return try {
        getPhoneEquipments(boxId)
    } catch (ex: Exception) {
        debugRepository.logNonFatalException("Error loading equipment ${List::class.simpleName}", ex)
        null
    }
}
