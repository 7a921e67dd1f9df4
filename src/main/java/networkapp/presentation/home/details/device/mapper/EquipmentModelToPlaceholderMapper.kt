/*
 * Builds the placeholder text for an equipment with no devices: device_empty_desc with one
 * argument naming the equipment. Server, player and phone use fixed name resources. A repeater
 * uses its own name, or the generic repeater resource when that name is null or empty. Any other
 * equipment gets the unknown resource. The final flag is true in every case.
 */
package networkapp.presentation.home.details.device.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment

class EquipmentModelToPlaceholderMapper : (Equipment) -> ParametricStringUi {

    override fun invoke(equipment: Equipment): ParametricStringUi = when (equipment) {
        is Equipment.Server -> ParametricStringUi(StringResource(R.string.device_empty_desc), listOf(StringResource(R.string.evlevel_server)), true)
        is Equipment.Player -> ParametricStringUi(StringResource(R.string.device_empty_desc), listOf(StringResource(R.string.evlevel_player)), true)
        is Equipment.Phone -> ParametricStringUi(StringResource(R.string.device_empty_desc), listOf(StringResource(R.string.evlevel_phone)), true)
        is Equipment.Repeater -> {
            // A non-empty name goes into the arguments as a raw string rather than a resource, so
            // a repeater named "Office" fills the placeholder with "Office".
            val name = equipment.payload.name
            if (name.isNullOrEmpty()) ParametricStringUi(
                StringResource(R.string.device_empty_desc),
                listOf(StringResource(R.string.evlevel_repeater)),
                true
            )
            else ParametricStringUi(StringResource(R.string.device_empty_desc), listOf(name), true)
        }
        else -> ParametricStringUi(StringResource(R.string.device_empty_desc), listOf(StringResource(R.string.evlevel_unknown)), true)
    }
}
