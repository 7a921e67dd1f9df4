/*
 * Maps one box type selection to a picker list item by passing its type and discovered flag to the
 * shared BoxTypeToUi mapper, then wrapping the result.
 */
package common.presentation.pairing.boxtype.mapper

import common.presentation.common.mapper.BoxTypeToUi
import common.presentation.pairing.boxtype.model.BoxTypeSelection
import common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem

class BoxTypeSelectionToUi : (BoxTypeSelection) -> BoxTypeSelectionTypeItem {
    override fun invoke(selection: BoxTypeSelection): BoxTypeSelectionTypeItem {
        val ui = BoxTypeToUi.invoke(selection.type, selection.isDiscovered)
        return BoxTypeSelectionTypeItem(ui)
    }
}
