/*
 * Derives the domain box type from the board name the box reports. The stored Box entity is
 * consulted only for v9 boards, whose regular and anniversary types share one board name.
 */
package common.data.boxstore.mapper

import common.data.boxstore.entity.Box
import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.api.entity.BoardName

internal object BoxTypeToDomain : (Box?, BoardName?) -> BoxModel.Type {

    override fun invoke(box: Box?, name: BoardName?) = when (name) {
        // Without a board name the model cannot be told, so the result is UNKNOWN.
        null -> BoxModel.Type.UNKNOWN
        BoardName.revolution_1, BoardName.revolution_2 -> BoxModel.Type.REVOLUTION
        BoardName.mini_1, BoardName.mini_2 -> BoxModel.Type.MINI
        BoardName.onebox_1, BoardName.onebox_2 -> BoxModel.Type.ONE
        BoardName.v7 -> BoxModel.Type.DELTA
        BoardName.v8 -> BoxModel.Type.V8
        BoardName.v8_ild -> BoxModel.Type.V8_ILIAD
        // A missing box or variant counts as REGULAR, so v9 with no stored Box gives V9, and v9
        // with an ANNIVERSARY variant gives V9_ANNIVERSARY.
        BoardName.v9 -> when (box?.variant ?: Box.Variant.REGULAR) {
            Box.Variant.REGULAR -> BoxModel.Type.V9
            Box.Variant.ANNIVERSARY -> BoxModel.Type.V9_ANNIVERSARY
        }
    }

}
