/*
 * Picks the fallback display-name string resource for a piece of equipment from its subclass,
 * splitting servers by model.
 */
package networkapp.presentation.home.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.server.details.model.Server

class EquipmentToDefaultNameMapper : (Equipment) -> Int {
    override fun invoke(equipment: Equipment): Int = when (equipment) {
        is Equipment.Server -> when (equipment.payload?.model) {
            Server.Model.One -> R.string.evlevel_one
            else -> R.string.evlevel_server
        }

        is Equipment.Player -> R.string.evlevel_player
        is Equipment.Repeater -> R.string.evlevel_repeater
        is Equipment.Phone -> R.string.evlevel_phone
        is Equipment.Camera -> R.string.evlevel_camera
    }
}
