/*
 * Chooses the drawable for a piece of equipment's icon by combining its subclass, its model where
 * it has one, and its status. Most models pick an on or off variant from a single connected flag
 * computed up front. Repeaters and Pop and Ultra servers branch on the full status instead. Phones
 * always get one fixed icon.
 */
package networkapp.presentation.home.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.player.details.model.Player
import networkapp.presentation.home.details.server.details.model.Server

class EquipmentToIconMapper : (Equipment) -> Int {
    override fun invoke(equipment: Equipment): Int {
        // Only CONNECTED counts here; CONNECTED_SILENTLY, CONNECTION_WEAK and every other status pick the off
        // icons.
        val connected = equipment.status == EquipmentStatus.CONNECTED
        // The outer when is returned without an else, so it must cover every Equipment subclass; a
        // new subclass will not compile until it is handled here.
        return when (equipment) {
            is Equipment.Camera -> if (connected) R.drawable.ic_camera_on else R.drawable.ic_camera_off
            is Equipment.Phone -> R.drawable.ic_phone
            is Equipment.Player -> when (equipment.payload.model) {
                Player.Model.REVOLUTION -> if (connected) R.drawable.ic_player_revolution_on else R.drawable.ic_player_revolution_off
                Player.Model.MINI_4K -> if (connected) R.drawable.ic_player_mini_4k_on else R.drawable.ic_player_mini_4k_off
                // An unknown player model reuses the unknown server icon; UNKNOWN and DELTA ignore
                // the connected state.
                Player.Model.UNKNOWN -> R.drawable.ic_server_unknown
                // A ONE player uses the same on and off icons as a ONE server.
                Player.Model.ONE -> if (connected) R.drawable.ic_server_one_on else R.drawable.ic_server_one_off
                Player.Model.DELTA -> R.drawable.ic_player_delta
                Player.Model.POP -> if (connected) R.drawable.ic_player_pop_on else R.drawable.ic_player_pop_off
            }

            is Equipment.Repeater -> when (equipment.status) {
                // For repeaters, REBOOTING and CONNECTED share the plain icon and CONNECTED_SILENTLY
                // maps to the off icon; any other status shows the warning icon.
                EquipmentStatus.REBOOTING -> R.drawable.ic_repeteur
                EquipmentStatus.CONNECTED -> R.drawable.ic_repeteur
                EquipmentStatus.CONNECTED_SILENTLY -> R.drawable.ic_repeteur_off
                else -> R.drawable.ic_repeteur_warning
            }

            is Equipment.Server -> when {
                // The server payload may be null, so every model check uses a safe call. For
                // example, a server with a null payload fails each model comparison and reaches
                // the null branch below, which gives the unknown icon.
                equipment.payload?.model == Server.Model.Revolution -> if (connected) R.drawable.ic_server_revolution_on else R.drawable.ic_server_revolution_off
                equipment.payload?.model == Server.Model.Mini -> if (connected) R.drawable.ic_server_mini_4k_on else R.drawable.ic_server_mini_4k_off
                equipment.payload?.model == Server.Model.One -> if (connected) R.drawable.ic_server_one_on else R.drawable.ic_server_one_off
                // Delta never shows an on icon: when connected it maps to the sleep variant.
                equipment.payload?.model == Server.Model.Delta -> if (connected) R.drawable.ic_server_delta_sleep else R.drawable.ic_server_delta_off
                // Pop and Ultra servers pick warning when INTERNET_DOWN, sleep when CONNECTED, and off
                // for anything else, CONNECTED_SILENTLY included.
                equipment.payload?.model == Server.Model.Pop -> when (equipment.status) {
                    EquipmentStatus.INTERNET_DOWN -> R.drawable.ic_server_pop_warning
                    EquipmentStatus.CONNECTED -> R.drawable.ic_server_pop_sleep
                    else -> R.drawable.ic_server_pop_off
                }

                // Ultra models are told apart by their nested variants, so Regular and Anniversary
                // each need their own branch and icon set.
                equipment.payload?.model == Server.Model.Ultra.Regular -> when (equipment.status) {
                    EquipmentStatus.INTERNET_DOWN -> R.drawable.ic_server_v9_warning
                    EquipmentStatus.CONNECTED -> R.drawable.ic_server_v9_sleep
                    else -> R.drawable.ic_server_v9_off
                }

                equipment.payload?.model == Server.Model.Ultra.Anniversary -> when (equipment.status) {
                    EquipmentStatus.INTERNET_DOWN -> R.drawable.ic_server_v9_a_warning
                    EquipmentStatus.CONNECTED -> R.drawable.ic_server_v9_a_sleep
                    else -> R.drawable.ic_server_v9_a_off
                }

                // Any model not listed in these branches reaches the throwing else. A new
                // Server.Model value therefore fails at run time here, not at compile time.
                equipment.payload?.model == Server.Model.Unknown -> R.drawable.ic_server_unknown
                // A missing payload draws the same unknown icon as an explicit Unknown model.
                equipment.payload?.model == null -> R.drawable.ic_server_unknown
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
