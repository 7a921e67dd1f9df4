package common.presentation.pairing.boxtype.mapper

import common.domain.box.model.BoxModel
import common.presentation.common.model.BoxType

/**
 * DELTA_PVR throws instead of mapping, and UD and UD_PRO both become V9, so the mapping cannot be
 * reversed.
 */
class BoxModelTypeToPresentation : (BoxModel.Type) -> BoxType {
    override fun invoke(type: BoxModel.Type): BoxType = when (type) {
        BoxModel.Type.REVOLUTION -> BoxType.REVOLUTION
        BoxModel.Type.MINI -> BoxType.MINI
        BoxModel.Type.DELTA -> BoxType.DELTA
        BoxModel.Type.ONE -> BoxType.ONE
        BoxModel.Type.DELTA_PVR -> throw IllegalArgumentException("Unsupported box type : $type")
        BoxModel.Type.UD, BoxModel.Type.UD_PRO -> BoxType.V9
        BoxModel.Type.POP -> BoxType.V8
        BoxModel.Type.CRYSTAL -> BoxType.CRYSTAL
        BoxModel.Type._4G -> BoxType._4G
    }
}
