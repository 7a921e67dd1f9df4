/*
 * Builds the connected-devices title for an equipment: equipment_device_connected with one
 * argument naming the equipment. Server, player and phone map to fixed name resources. A repeater
 * uses its payload name and falls back to the repeater resource when that name is null or empty.
 * Every other equipment type gets the unknown resource. Unlike the placeholder mapper, the final
 * flag is false for all cases.
 */
package networkapp.presentation.home.details.device.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment

class EquipmentToConnectedDevicesTitleMapper : (Equipment) -> ParametricStringUi {

    override fun invoke(equipment: Equipment): ParametricStringUi = when (equipment) {
        is Equipment.Server -> ParametricStringUi(StringResource(R.string.equipment_device_connected), listOf(StringResource(R.string.evlevel_server)), false)
        is Equipment.Player -> ParametricStringUi(StringResource(R.string.equipment_device_connected), listOf(StringResource(R.string.evlevel_player)), false)
        is Equipment.Phone -> ParametricStringUi(StringResource(R.string.equipment_device_connected), listOf(StringResource(R.string.evlevel_phone)), false)
        is Equipment.Repeater -> {
            // Only a null or empty name triggers the fallback, so a repeater named "Garage" gives
            // a title built from "Garage".
            val name = equipment.payload.name
            if (name.isNullOrEmpty()) ParametricStringUi(
                StringResource(R.string.equipment_device_connected),
                listOf(StringResource(R.string.evlevel_repeater)),
                false
            )
            else ParametricStringUi(StringResource(R.string.equipment_device_connected), listOf(name), false)
        }
        else -> ParametricStringUi(StringResource(R.string.equipment_device_connected), listOf(StringResource(R.string.evlevel_unknown)), false)
    }
}
