/*
 * Base for picker rows, each keyed by a fixed view type from the enum below.
 */
package fr.evlevel.lib.ui.components.picker.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class PickerListItem(final override val viewType: Type) : ItemListAdapter.Item {

    enum class Type {
        MESSAGE,
        NOTICE,
        CHOICE,
        SECTION,
        CUSTOM,
        BUTTON
    }

    /**
     * The parent check is called but its result is discarded, so any two items count as the same.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean {
        super.same(item, other)
        return true
    }

    /**
     * Always null, so no picker item offers a change payload.
     */
    final override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
