/*
 * Non-navigable row with a title and a description; same matches rows by title, equals compares
 * the description alone, and value is fixed to an empty string.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class InfoWithDescListItem constructor(
    val title: CharSequence,
    val description: CharSequence
) : AbstractListItem(ViewType.INFO_WITH_DESC) {

    final override val canNavigate = false
    val value: CharSequence = ""

    final override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as InfoWithDescListItem).title == (newItem as InfoWithDescListItem).title
    }

    final override fun equals(other: Any?): Boolean {
        return other is InfoWithDescListItem && other.description == description
    }

    /**
     * Mixes in the title and description, and canNavigate, always false, adds its hash of 1237.
     */
    final override fun hashCode(): Int {
        return ((title.hashCode() * 31 + description.hashCode()) * 31) + canNavigate.hashCode()
    }
}
