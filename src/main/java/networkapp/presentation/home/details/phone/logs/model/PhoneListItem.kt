/*
 * Base for phone list rows, tagging each with a CALL or FILTER view type. Subclasses inherit a
 * same() that answers true and a change payload that is always null.
 */
package networkapp.presentation.home.details.phone.logs.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

abstract class PhoneListItem(private val type: ViewType) : ItemListAdapter.Item {

    enum class ViewType { CALL, FILTER }

    final override val viewType: Any get() = type

    /**
     * The base result is discarded, so any two items compared here count as the same.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        super.same(oldItem, newItem)
        return true
    }

    final override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
