/*
 * Box type row of the picker. The same check returns true for two rows whose box types match,
 * whatever else differs in their display.
 */
package common.presentation.pairing.boxtype.model

import common.presentation.common.model.BoxTypeUi
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

data class BoxTypeSelectionTypeItem(
    val boxType: BoxTypeUi,
) : BoxTypeSelectionListItem(BoxTypeSelectionListItem.ViewType.BOX_TYPE) {
    override fun <T: ItemListAdapter.Item> same(item: T, otherItem: T): Boolean = (item as BoxTypeSelectionTypeItem).boxType.type == (otherItem as BoxTypeSelectionTypeItem).boxType.type
}
