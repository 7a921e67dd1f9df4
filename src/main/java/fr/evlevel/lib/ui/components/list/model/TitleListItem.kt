/*
 * Models a title-only row of view type TITLE whose title string is both its identity and its whole
 * content, so same, equals and hashCode all rest on it.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class TitleListItem(val title: String) :
    AbstractListItem(AbstractListItem.ViewType.TITLE) {

    final override fun equals(other: Any?): Boolean {
        return other is TitleListItem
                && other.title == this.title
    }

    final override fun hashCode(): Int {
        return title.hashCode()
    }

    final override fun <T : ItemListAdapter.Item> same(item: T, another: T): Boolean {
        return (item as TitleListItem).title == (another as TitleListItem).title
    }
}
