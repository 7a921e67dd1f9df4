package networkapp.domain.equipment.usecase

import kotlinx.coroutines.coroutineScope
import networkapp.domain.equipment.model.Equipment

/**
 * Returns null instead of throwing when player equipments fail to load.
 */
suspend fun EquipmentUseCase.loadPlayerList(boxId: String): List<Equipment>? = coroutineScope { loadPlayerEquipmentsSafely(boxId) }
