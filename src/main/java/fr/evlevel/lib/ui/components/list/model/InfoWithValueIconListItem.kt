/*
 * Models a navigable list row of view type INFO_WITH_VALUE_ICON with an optional icon resource, a
 * title and a value; same decides which entry a row is, while equals compares what it shows.
 */
package fr.evlevel.lib.ui.components.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class InfoWithValueIconListItem(
    final override val icon: Int?,
    final override val title: String,
    value: String
) : AbstractListItem(AbstractListItem.ViewType.INFO_WITH_VALUE_ICON), InfoWithIconListItem {

    final override val canNavigate: Boolean = true

    final override val value: CharSequence = value

    final override val iconLevel: Int = -1

    final override fun equals(other: Any?): Boolean {
        // canNavigate and iconLevel are constants here, so only icon and value can make two such
        // items differ; the title is left to same.
        return other is InfoWithValueIconListItem
                && other.icon == this.icon
                && other.canNavigate == this.canNavigate
                && other.value == this.value
                && other.iconLevel == this.iconLevel
    }

    final override fun hashCode(): Int {
        // A null icon seeds the hash with 0; otherwise the seed is the icon integer itself.
        var result = icon ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + canNavigate.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    final override fun <T : ItemListAdapter.Item> same(item: T, another: T): Boolean {
        // Rows are the same entry when their titles match; both casts throw for any other item
        // type.
        return (item as InfoWithValueIconListItem).title == (another as InfoWithValueIconListItem).title
    }
}
