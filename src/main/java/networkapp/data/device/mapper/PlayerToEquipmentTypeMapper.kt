/*
 * Chooses a player's domain type from its hardware model when one is present, and otherwise from
 * its stbType, logging a warning on that fallback.
 */
package networkapp.data.device.mapper

import android.util.Log
import fr.evlevel.android.fbxosapi.api.entity.EvlevelPlayer
import networkapp.domain.equipment.model.Player

/**
 * Mapper
 * Map [EvlevelPlayer] to [Player.Type]
 */
class PlayerToEquipmentTypeMapper : (EvlevelPlayer) -> Player.Type {

    private val modelMapper = PlayerModelToDomain()

    override fun invoke(player: EvlevelPlayer): Player.Type = player.deviceModel.let { model ->
        if (model != null) {
            modelMapper(model)
        } else {
            // This calls the companion operator directly, so no mapper instance is created; a null
            // stbType gives UNKNOWN.
            PlayerTypeToDomain(player.stbType).also {
                Log.w("PlayersToEquipmentType", "Falling Back in compatibility mode")
            }
        }
    }
}
