/*
 * Returns the name stored in the payload for repeaters and cameras. Phones, players and servers
 * always yield null, leaving callers to choose a fallback.
 */
package networkapp.presentation.home.common.mapper

import networkapp.presentation.common.model.Equipment

class EquipmentToNameMapper : (Equipment) -> String? {
    override fun invoke(equipment: Equipment): String? = when (equipment) {
        is Equipment.Repeater -> equipment.payload.name
        is Equipment.Camera -> equipment.payload.name
        is Equipment.Phone -> null
        is Equipment.Player -> null
        is Equipment.Server -> null
    }
}
