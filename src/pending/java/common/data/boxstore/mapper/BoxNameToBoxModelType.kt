package common.data.boxstore.mapper

import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration.ModelInfo

/**
 * Maps the box name reported by the API to a domain type; a null name gives UNKNOWN and both
 * revisions of a model share one type.
 */
internal class BoxNameToBoxModelType : (ModelInfo.BoxName?) -> BoxModel.Type {
    override fun invoke(name: ModelInfo.BoxName?): BoxModel.Type {
        // There is no else branch, so a new BoxName value fails to compile until it is mapped
        // here.
        return when (name) {
            null -> BoxModel.Type.UNKNOWN
            ModelInfo.BoxName.revolution_1, ModelInfo.BoxName.revolution_2 -> BoxModel.Type.REVOLUTION
            ModelInfo.BoxName.mini_1, ModelInfo.BoxName.mini_2 -> BoxModel.Type.MINI
            ModelInfo.BoxName.onebox_1, ModelInfo.BoxName.onebox_2 -> BoxModel.Type.ONE
            ModelInfo.BoxName.v7 -> BoxModel.Type.DELTA
            ModelInfo.BoxName.v8 -> BoxModel.Type.V8
            ModelInfo.BoxName.v8_ild -> BoxModel.Type.V8_ILIAD
            ModelInfo.BoxName.v9 -> BoxModel.Type.V9
        }
    }
}
