package networkapp.presentation.network.wifiplanning.common.mapper

import common.domain.box.model.BoxModel
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType

/**
 * The V8 boxes share the V8 standby type, the V9 and Delta boxes share V9, and any other type throws.
 */
object StandbyBoxTypeToPresentation : (BoxModel.Type) -> StandbyBoxType {
    override fun invoke(boxType: BoxModel.Type) = when (boxType) {
        BoxModel.Type.V8, BoxModel.Type.V8_ILIAD -> StandbyBoxType.V8
        BoxModel.Type.V9, BoxModel.Type.V9_ANNIVERSARY, BoxModel.Type.DELTA -> StandbyBoxType.V9

        else -> {
            throw IllegalArgumentException("Unsupported box type for standby $boxType")
        }
    }
}
