/*
 * Base class for guest access list rows. It fixes each row's view type at construction and answers
 * the adapter's comparison hooks uniformly for every subclass.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class WifiGuestAccessListItem(
    final override val viewType: Type
) : ItemListAdapter.Item {
    enum class Type {
        HEADER,
        WIFI_GUEST_ACCESS,
        BUTTON,
    }

    /**
     * Calls the parent's same, discards its result, and reports any two items as the same.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean {
        super.same(item, other)
        return true
    }

    /**
     * Declared final and returning null, so no subclass can supply a partial-change payload.
     */
    final override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
