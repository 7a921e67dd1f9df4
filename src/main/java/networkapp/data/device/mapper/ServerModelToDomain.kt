/*
 * Maps a board name to a server model, using the box variant only to split v9 boards into
 * Anniversary and Regular Ultra.
 */
package networkapp.data.device.mapper

import common.data.boxstore.entity.Box
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import networkapp.domain.equipment.model.Server.Model

/**
 * Mapper
 * Map [BoardName] & [Box] variant to [Model]
 */
class ServerModelToDomain : (Box?, BoardName?) -> Model {

    companion object {
        /**
         * A null board name gives Unknown whatever the box, and a null box still resolves every
         * non-v9 board.
         */
        operator fun invoke(box: Box?, boardName: BoardName?): Model = when (boardName) {
            BoardName.v7 -> Model.Delta
            BoardName.mini_1, BoardName.mini_2 -> Model.Mini
            BoardName.revolution_1, BoardName.revolution_2 -> Model.Revolution
            BoardName.onebox_1, BoardName.onebox_2 -> Model.One
            BoardName.v8, BoardName.v8_ild -> Model.Pop
            // For example, v9 with a null box or a variant other than ANNIVERSARY gives
            // Ultra.Regular.
            BoardName.v9 -> when (box?.variant) {
                Box.Variant.ANNIVERSARY -> Model.Ultra.Anniversary
                else -> Model.Ultra.Regular
            }
            null -> Model.Unknown
        }
    }

    override fun invoke(box: Box?, boardName: BoardName?) = Companion(box, boardName)
}
