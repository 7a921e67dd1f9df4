/*
 * Gives a display name only for repeaters and cameras, using the shared name mapper; every other
 * type, and any null or empty name, yields null.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.common.mapper.EquipmentToNameMapper

internal class EquipmentToHomeName : (Equipment) -> String? {

    private val nameMapper: EquipmentToNameMapper = EquipmentToNameMapper()

    override fun invoke(equipment: Equipment): String? = if (equipment is Equipment.Repeater || equipment is Equipment.Camera) {
        nameMapper(equipment).takeUnless { it.isNullOrEmpty() }
    } else {
        null
    }
}
