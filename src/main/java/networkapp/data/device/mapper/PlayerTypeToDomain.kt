/*
 * Maps a nullable player type to a domain type; null gives UNKNOWN.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.EvlevelPlayer
import networkapp.domain.equipment.model.Player

/**
 * Mapper
 * Map [EvlevelPlayer.Type] to [Player.Type]
 */
class PlayerTypeToDomain : (EvlevelPlayer.Type?) -> Player.Type {

    companion object {
        /**
         * The companion operator holds the table, so callers can write PlayerTypeToDomain(type)
         * without an instance, as PlayerToEquipmentTypeMapper does.
         */
        operator fun invoke(type: EvlevelPlayer.Type?) = when (type) {
            EvlevelPlayer.Type.stb_v6 -> Player.Type.REVOLUTION
            EvlevelPlayer.Type.stb_v7 -> Player.Type.DELTA
            EvlevelPlayer.Type.stb_android -> Player.Type.MINI_4K
            null -> Player.Type.UNKNOWN
        }
    }

    /**
     * Both call styles share the companion's table.
     */
    override fun invoke(type: EvlevelPlayer.Type?) = type.let(PlayerTypeToDomain.Companion::invoke)
}
