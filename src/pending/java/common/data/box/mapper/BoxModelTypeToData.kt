package common.data.box.mapper

import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration.ModelInfo

internal class BoxModelTypeToData : (BoxModel.Type) -> Array<ModelInfo.BoxName> {

    /**
     * Inverse of the name-to-type mapping in BoxUpdateRepositoryImpl.getRequiredApiVersion; one
     * type can stand for several box names.
     */
    override fun invoke(boxType: BoxModel.Type): Array<ModelInfo.BoxName> = when (boxType) {
        BoxModel.Type.REVOLUTION -> arrayOf(
            ModelInfo.BoxName.revolution_1,
            ModelInfo.BoxName.revolution_2
        )

        BoxModel.Type.MINI -> arrayOf(
            ModelInfo.BoxName.mini_1,
            ModelInfo.BoxName.mini_2
        )

        // DELTA corresponds to the v7 box name, not to the V7 type.
        BoxModel.Type.DELTA -> arrayOf(ModelInfo.BoxName.v7)
        BoxModel.Type.ONE -> arrayOf(
            ModelInfo.BoxName.onebox_1,
            ModelInfo.BoxName.onebox_2
        )

        BoxModel.Type.V8 -> arrayOf(ModelInfo.BoxName.v8)
        BoxModel.Type.V8_ILIAD -> arrayOf(ModelInfo.BoxName.v8_ild)
        BoxModel.Type.V9 -> arrayOf(ModelInfo.BoxName.v9)

        // These types have no box name to map to.
        BoxModel.Type.UNKNOWN,
        BoxModel.Type.V7,
        BoxModel.Type.V6,
        -> throw IllegalArgumentException("$boxType is not a supported box model")
    }
}
