/*
 * Picks the stored Box variant for a domain box type; BoxTypeToDomain reads this variant back to
 * tell a v9 board's two types apart.
 */
package common.data.boxstore.mapper

import common.data.boxstore.entity.Box
import common.domain.box.model.BoxModel

internal class BoxModelToVariant : (BoxModel.Type) -> Box.Variant {
    override fun invoke(type: BoxModel.Type) = when (type) {
        // The when has no else branch, so every BoxModel.Type has to be listed here for it to
        // compile.
        BoxModel.Type.UNKNOWN,
        BoxModel.Type.REVOLUTION,
        BoxModel.Type.MINI,
        BoxModel.Type.ONE,
        BoxModel.Type.DELTA,
        BoxModel.Type.V8,
        BoxModel.Type.V8_ILIAD,
        BoxModel.Type.V9,
        BoxModel.Type.CRYSTAL,
        BoxModel.Type._4G -> Box.Variant.REGULAR

        // Only this type yields ANNIVERSARY; UNKNOWN and every other type is stored as REGULAR.
        BoxModel.Type.V9_ANNIVERSARY -> Box.Variant.ANNIVERSARY
    }

}
