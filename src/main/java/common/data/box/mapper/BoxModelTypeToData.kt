/*
 * Translates a domain box model type into the board names the box API reports for it. One type can
 * cover several boards, as REVOLUTION covers revolution_1 and revolution_2.
 */
package common.data.box.mapper

import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.api.entity.BoardName

internal class BoxModelTypeToData : (BoxModel.Type) -> Array<BoardName> {

    override fun invoke(boxType: BoxModel.Type): Array<BoardName> = when (boxType) {
        BoxModel.Type.REVOLUTION -> arrayOf(
            BoardName.revolution_1,
            BoardName.revolution_2
        )

        BoxModel.Type.MINI -> arrayOf(
            BoardName.mini_1,
            BoardName.mini_2
        )

        BoxModel.Type.DELTA -> arrayOf(BoardName.v7)
        BoxModel.Type.ONE -> arrayOf(
            BoardName.onebox_1,
            BoardName.onebox_2
        )

        BoxModel.Type.V8 -> arrayOf(BoardName.v8)
        BoxModel.Type.V8_ILIAD -> arrayOf(BoardName.v8_ild)
        BoxModel.Type.V9 -> arrayOf(BoardName.v9)

        // These types have no board name here, so the call throws IllegalArgumentException rather
        // than returning an empty array, and callers must expect that for them.
        BoxModel.Type.UNKNOWN,
        BoxModel.Type.V9_ANNIVERSARY,
        BoxModel.Type.CRYSTAL,
        BoxModel.Type._4G,
        -> throw IllegalArgumentException("$boxType is not a supported box model")
    }
}
