package common.presentation.common.mapper

import common.domain.box.model.BoxModel.Type
import common.presentation.common.model.BoxType

/**
 * Never yields Persisted; every domain type maps to a concrete type.
 */
object BoxTypeToPresentation : (Type) -> BoxType {

    override fun invoke(type: Type): BoxType {
        return when (type) {
            Type.REVOLUTION -> BoxType.Supported.Revolution
            Type.MINI -> BoxType.Supported.Mini
            Type.DELTA -> BoxType.Supported.Delta
            Type.ONE -> BoxType.Supported.One
            // V8 and V8_ILIAD collapse to the same presentation type, so this mapping cannot be
            // reversed for them.
            Type.V8, Type.V8_ILIAD -> BoxType.Supported.Pop
            Type.V9 -> BoxType.Supported.Ultra.Regular
            Type.V9_ANNIVERSARY -> BoxType.Supported.Ultra.Anniversary
            // UNKNOWN counts as supported; only CRYSTAL and _4G are unsupported.
            Type.UNKNOWN -> BoxType.Supported.Unknown
            Type.CRYSTAL -> BoxType.Unsupported.Crystal
            Type._4G -> BoxType.Unsupported._4G
        }
    }
}
