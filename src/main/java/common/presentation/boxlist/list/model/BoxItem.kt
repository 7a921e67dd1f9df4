/*
 * Row model for one box in the list, with its UI data, optional check state and settings-button
 * flag.
 */
package common.presentation.boxlist.list.model

import common.presentation.common.model.BoxUi
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem

data class BoxItem(
    val box: BoxUi,
    val checked: Boolean?,
    val showSettingsButton: Boolean,
    val id: Int,
) : CustomListItem(0), BoxListItem {

    /**
     * Rows count as the same when their ids match, and both arguments must be BoxItem or the cast
     * throws.
     */
    override fun <I : ItemListAdapter.Item> same(item1: I, item2: I) = (item1 as BoxItem).id == (item2 as BoxItem).id
}
