package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater
import networkapp.domain.equipment.model.Repeater.Type

/**
 * To Domain Mapper
 * Map from external model [Repeater.Model] to repeater type [Type].
 */
class RepeaterModelToEquipmentTypeMapper : (Repeater.Model?) -> Type {
    /**
     * No else branch, so a new Repeater.Model value must be mapped here to compile.
     */
    override fun invoke(model: Repeater.Model?) = when (model) {
        Repeater.Model.fbxwmr -> Type.POP
        null -> Type.UNKNOWN
    }
}
