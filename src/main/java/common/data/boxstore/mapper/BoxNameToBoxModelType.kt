/*
 * Maps a nullable board name to a box model type: null gives UNKNOWN, and each board revision
 * folds into its family, so revolution_2 gives REVOLUTION.
 */
package common.data.boxstore.mapper

import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.api.entity.BoardName

internal class BoxNameToBoxModelType : (BoardName?) -> BoxModel.Type {
    override fun invoke(name: BoardName?): BoxModel.Type {
        // There is no else branch, so every board name must appear here for this when to stay
        // exhaustive.
        return when (name) {
            null -> BoxModel.Type.UNKNOWN
            BoardName.revolution_1, BoardName.revolution_2 -> BoxModel.Type.REVOLUTION
            BoardName.mini_1, BoardName.mini_2 -> BoxModel.Type.MINI
            BoardName.onebox_1, BoardName.onebox_2 -> BoxModel.Type.ONE
            BoardName.v7 -> BoxModel.Type.DELTA
            BoardName.v8 -> BoxModel.Type.V8
            BoardName.v8_ild -> BoxModel.Type.V8_ILIAD
            BoardName.v9 -> BoxModel.Type.V9
        }
    }
}
