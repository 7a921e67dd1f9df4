/*
 * Builds the picker's list in a fixed order: a header first, then one item per selection in the
 * given order, then the other-box entry unless the types are deprecated.
 */
package common.presentation.pairing.boxtype.mapper

import common.presentation.pairing.boxtype.model.BoxTypeSelection
import common.presentation.pairing.boxtype.model.BoxTypeSelectionHeaderItem
import common.presentation.pairing.boxtype.model.BoxTypeSelectionListItem
import common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem
import common.presentation.pairing.boxtype.model.BoxTypes
import common.presentation.pairing.boxtype.model.OtherBoxListItem

internal class BoxTypesToUi : (BoxTypes) -> List<BoxTypeSelectionListItem> {
    private val typeItemMapper: (BoxTypeSelection) -> BoxTypeSelectionTypeItem = BoxTypeSelectionToUi()

    override fun invoke(types: BoxTypes): List<BoxTypeSelectionListItem> {
        // The "other box" entry is hidden for deprecated box types
        val items: Array<BoxTypeSelectionListItem?> = arrayOf(
            BoxTypeSelectionHeaderItem(),
            *types.selections.map { item -> typeItemMapper(item) }.toTypedArray(),
            if (types.deprecated) null else OtherBoxListItem,
        )
        return items.filterNotNull()
    }
}
