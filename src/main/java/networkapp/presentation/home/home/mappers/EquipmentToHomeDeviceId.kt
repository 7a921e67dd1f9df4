package networkapp.presentation.home.home.mappers

import networkapp.presentation.common.model.Equipment

internal class EquipmentToHomeDeviceId : (Equipment) -> String {

    /**
     * Players and repeaters get type prefixes, so id "7" becomes "player-7" or "repeater-7" and
     * cannot clash; other types keep their raw id.
     */
    override fun invoke(equipment: Equipment) = when (equipment) {
        is Equipment.Player -> "player-${equipment.id}"
        is Equipment.Repeater -> "repeater-${equipment.id}"
        else -> equipment.id
    }
}
