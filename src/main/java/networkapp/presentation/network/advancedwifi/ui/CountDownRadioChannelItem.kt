/*
 * A list row for a radio channel, with a title, a displayed value, a navigation flag and an
 * optional countdown message. same() compares only titles. equals() also compares the flag, the
 * value and whether a countdown is present.
 */
package networkapp.presentation.network.advancedwifi.ui

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem

internal open class CountDownRadioChannelItem(
        val title: String,
        override val canNavigate: Boolean,
        val value: CharSequence,
        val countDown: CountDownMessage?
) : CustomListItem(0) {

    override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean {
        // Both casts throw ClassCastException if either item is not a CountDownRadioChannelItem.
        item1 as CountDownRadioChannelItem
        item2 as CountDownRadioChannelItem
        return item1.title == item2.title
    }

    override fun equals(other: Any?): Boolean {
        return other is CountDownRadioChannelItem &&
                other.title == title &&
                other.canNavigate == canNavigate &&
                other.value == value &&
                (countDown == null) == (other.countDown == null)
    }

    /**
     * countDown is left out of the hash. Equal items share title, flag and value, so they still
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + canNavigate.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
