/*
 * Maps a box type to the string resource of its model name.
 */
package common.presentation.common.mapper

import common.presentation.common.model.BoxType
import fr.evlevel.network.R

class BoxTypeToUiName : (BoxType) -> Int {

    override fun invoke(type: BoxType): Int {
        return when (type) {
            BoxType.Supported.Revolution -> R.string.box_model_revolution
            BoxType.Supported.Mini -> R.string.box_model_mini
            BoxType.Supported.Delta -> R.string.box_model_delta
            BoxType.Supported.One -> R.string.box_model_one
            BoxType.Supported.Unknown -> R.string.box_model_unknown
            // Pop covers both the V8 and V8_ILIAD domain models, so both show the v8 name.
            BoxType.Supported.Pop,
            -> R.string.box_model_v8
            is BoxType.Supported.Ultra -> R.string.box_model_v9
            BoxType.Unsupported.Crystal -> R.string.box_model_crystal
            BoxType.Unsupported._4G -> R.string.box_model_4g
            // Persisted has no name of its own and must be resolved to a real type first.
            BoxType.Persisted -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
        }
    }
}
