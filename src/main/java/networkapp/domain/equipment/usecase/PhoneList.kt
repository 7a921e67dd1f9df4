package networkapp.domain.equipment.usecase

import kotlinx.coroutines.coroutineScope
import networkapp.domain.equipment.model.Equipment

/**
 * Load phone equipments.
 */
suspend fun EquipmentUseCase.phoneList(boxId: String): List<Equipment> {
    // Only a failed load (null) triggers the fallback; an empty list is returned as it is.
    return coroutineScope { loadPhoneEquipments(boxId) } ?: run {
        // Loading failed: show an offline phone if the phone is displayed
        val isPhoneDisplayed = phoneRepo.isPhoneDisplayed(boxId)

        val equipment = if (isPhoneDisplayed) {
            Equipment.Phone.Offline(
                "x-equipment-phone",
                phoneUseCase.getPhoneCapabilities()
            )
        } else {
            null
        }

        // Empty when the phone is hidden, otherwise the single offline placeholder.
        listOfNotNull(equipment)
    }
}
