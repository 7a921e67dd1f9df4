/*
 * Base for rows in the box type selection list, tagged by view type, that never supply a change
 * payload.
 */
package common.presentation.pairing.boxtype.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class BoxTypeSelectionListItem(override val viewType: ViewType) : ItemListAdapter.Item {
    enum class ViewType {
        BOX_TYPE,
        HEADER,
        OTHER_BOX
    }

    /**
     * Reports every pair as the same item, and the parent's result is not used.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, item2: T): Boolean {
        super.same(item, item2)
        return true
    }

    final override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
