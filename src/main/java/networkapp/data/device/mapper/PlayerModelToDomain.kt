/*
 * Maps each player hardware model to its domain player type; several models share one type, and no
 * fallback branch exists.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.EvlevelPlayer.Model
import networkapp.domain.equipment.model.Player.Type

/**
 * Mapper
 * Map [Model] to [Type]
 */
class PlayerModelToDomain : (Model) -> Type {

    override fun invoke(type: Model) =
            when (type) {
                Model.fbx6hd -> Type.REVOLUTION
                // Both of these models become MINI_4K, so the domain type cannot tell them apart.
                Model.fbx6lc, Model.fbx6lcv2 -> Type.MINI_4K
                Model.fbx7hd, Model.fbx7hd_delta -> Type.DELTA
                Model.fbx7hd_one -> Type.ONE
                Model.fbx8am -> Type.POP
            }
}
