/*
 * Wraps an equipment into a HomeDevice with a list id from EquipmentToHomeDeviceId and a badge
 * from EquipmentToBadge.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.model.HomeDevice

internal class EquipmentToHomeDevice : (Equipment) -> HomeDevice {

    private val idMapper = EquipmentToHomeDeviceId()

    override fun invoke(equipment: Equipment) = HomeDevice(
        uid = idMapper.invoke(equipment),
        equipment = equipment,
        badge = equipment.let(EquipmentToBadge)
    )
}
