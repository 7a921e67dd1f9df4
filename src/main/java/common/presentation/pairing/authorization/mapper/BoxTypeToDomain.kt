/*
 * Converts a presentation box type into the domain box model type, with one branch per variant.
 */
package common.presentation.pairing.authorization.mapper

import common.domain.box.model.BoxModel
import common.presentation.common.model.BoxType

object BoxTypeToDomain : (BoxType) -> BoxModel.Type {

    override fun invoke(type: BoxType): BoxModel.Type = when (type) {
        BoxType.Supported.Revolution -> BoxModel.Type.REVOLUTION
        BoxType.Supported.Mini -> BoxModel.Type.MINI
        BoxType.Supported.Delta -> BoxModel.Type.DELTA
        // The names differ between the layers here: Pop becomes V8, and the two Ultra variants
        // become V9 and V9_ANNIVERSARY.
        BoxType.Supported.Pop -> BoxModel.Type.V8
        BoxType.Supported.Ultra.Regular -> BoxModel.Type.V9
        BoxType.Supported.Ultra.Anniversary -> BoxModel.Type.V9_ANNIVERSARY
        BoxType.Supported.One -> BoxModel.Type.ONE
        BoxType.Supported.Unknown -> BoxModel.Type.UNKNOWN
        BoxType.Unsupported.Crystal -> BoxModel.Type.CRYSTAL
        BoxType.Unsupported._4G -> BoxModel.Type._4G
        // Persisted has no domain type, so callers must swap in the stored concrete type before
        // calling, or this throws IllegalArgumentException.
        BoxType.Persisted -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
    }
}
