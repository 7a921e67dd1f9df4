package networkapp.presentation.network.wifiplanning.common.mapper

import common.domain.box.model.BoxModel
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType

/**
 * Dsl and Pop share the POP standby type, Ultra and Delta share ULTRA, and any other type throws.
 */
object StandbyBoxTypeToPresentation : (BoxModel.Type) -> StandbyBoxType {
    override fun invoke(boxType: BoxModel.Type) = when (boxType) {
        BoxModel.Type.Dsl, BoxModel.Type.Pop -> StandbyBoxType.V8
        BoxModel.Type.Ultra, BoxModel.Type.Delta  -> StandbyBoxType.V9

        else -> {
            throw IllegalArgumentException("Unsupported box type for standby $boxType")
        }
    }
}
