/*
 * Navigable row with an optional drawable icon and a title, implementing InfoWithIconListItem with
 * value fixed empty and iconLevel fixed at -1. same matches rows by title; equals compares the
 * icon and the fixed fields, so icon is the only compared field that can differ between rows.
 */
package fr.evlevel.lib.ui.components.list.model

import androidx.annotation.DrawableRes

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class InfoWithTitleIconListItem(
    @DrawableRes final override val icon: Int?,
    final override val title: String
) : AbstractListItem(ViewType.INFO_WITH_ICON), InfoWithIconListItem {

    final override val canNavigate = true
    final override val value: CharSequence = ""

    final override val iconLevel: Int = -1

    final override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as InfoWithTitleIconListItem).title == (newItem as InfoWithTitleIconListItem).title
    }

    final override fun equals(other: Any?): Boolean {
        return other is InfoWithTitleIconListItem &&
                other.icon == icon &&
                other.canNavigate == canNavigate &&
                other.value == value &&
                other.iconLevel == iconLevel
    }

    /**
     * A null icon hashes as 0, and iconLevel is left out of the hash.
     */
    final override fun hashCode(): Int {
        return ((((icon ?: 0) * 31 + title.hashCode()) * 31 + canNavigate.hashCode()) * 31) + value.hashCode()
    }
}
