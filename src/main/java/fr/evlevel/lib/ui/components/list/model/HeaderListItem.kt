/*
 * Header row with a message and an optional drawable resource; rows count as the same when their
 * messages match, and as equal only when the image matches too.
 */
package fr.evlevel.lib.ui.components.list.model

import androidx.annotation.DrawableRes

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class HeaderListItem(val message: CharSequence, @DrawableRes val image: Int?) :
    AbstractListItem(ViewType.HEADER) {

    final override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as HeaderListItem).message == (newItem as HeaderListItem).message
    }

    final override fun equals(other: Any?): Boolean {
        return other is HeaderListItem &&
                other.message == message &&
                other.image == image
    }

    final override fun hashCode(): Int {
        // A null image hashes as 0.
        return message.hashCode() * 31 + (image ?: 0)
    }
}
