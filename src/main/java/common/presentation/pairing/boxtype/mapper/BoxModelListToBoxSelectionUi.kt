/*
 * Maps each box type selection, in input order, to a list item. Its UI model is first built from
 * the type and its discovered flag, and an empty input gives an empty list.
 */
package common.presentation.pairing.boxtype.mapper

import common.presentation.common.mapper.BoxTypeToUi
import common.presentation.pairing.boxtype.model.BoxTypeSelection
import common.presentation.pairing.boxtype.model.BoxTypeSelectionTypeItem

class BoxModelListToBoxSelectionUi :
    Function1<Collection<BoxTypeSelection>, List<BoxTypeSelectionTypeItem>> {

    override fun invoke(boxTypes: Collection<BoxTypeSelection>) =
        boxTypes.map { BoxTypeToUi(it.type, it.isDiscovered) }
            .map(::BoxTypeSelectionTypeItem)
}
