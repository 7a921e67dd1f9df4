/*
 * Centered-text row whose instances are all interchangeable: equals checks only the type, and
 * hashCode is the class hash.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class CenteredTextListItem protected constructor() :
    AbstractListItem(ViewType.CENTERED_TEXT) {

    /**
     * Both casts throw ClassCastException for other item types; for two centered rows this is
     * always true.
     */
    final override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as CenteredTextListItem) == (newItem as CenteredTextListItem)
    }

    final override fun equals(other: Any?): Boolean {
        return other is CenteredTextListItem
    }

    final override fun hashCode(): Int {
        return CenteredTextListItem::class.java.hashCode()
    }
}
