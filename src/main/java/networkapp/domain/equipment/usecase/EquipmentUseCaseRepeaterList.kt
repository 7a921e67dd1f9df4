package networkapp.domain.equipment.usecase

import kotlinx.coroutines.coroutineScope
import networkapp.domain.equipment.model.Equipment

/**
 * Returns null instead of throwing when repeater equipments fail to load.
 */
suspend fun EquipmentUseCase.loadRepeaterList(boxId: String): List<Equipment>? = coroutineScope {
    loadRepeaterEquipmentsSafely(boxId)
}
