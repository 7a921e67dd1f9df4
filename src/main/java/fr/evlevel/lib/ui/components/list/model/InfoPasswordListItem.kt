/*
 * Password-style info row that can always be navigated; same matches rows by title, and equals
 * compares value, because canNavigate is true for every instance.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class InfoPasswordListItem constructor(val value: CharSequence, val title: String) :
    AbstractListItem(ViewType.INFO_PASSWORD) {

    final override val canNavigate = true

    final override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as InfoPasswordListItem).title == (newItem as InfoPasswordListItem).title
    }

    final override fun equals(other: Any?): Boolean {
        return other is InfoPasswordListItem &&
                other.canNavigate == canNavigate &&
                other.value == value
    }

    /**
     * Same formula as InfoListItem, with canNavigate always adding the hash of true, 1231.
     */
    final override fun hashCode(): Int {
        return ((title.hashCode() * 31 + canNavigate.hashCode()) * 31) + value.hashCode()
    }
}
