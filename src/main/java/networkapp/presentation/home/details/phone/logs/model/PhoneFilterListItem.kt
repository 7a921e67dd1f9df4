/*
 * Models the header row that shows the current filter label from a string resource, tagged with
 * the FILTER view type.
 */
package networkapp.presentation.home.details.phone.logs.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

data class PhoneFilterListItem(
    @StringRes val filterLabel: Int
) : PhoneListItem(PhoneListItem.ViewType.FILTER) {

    /**
     * Always returns true, so any two compared items count as the same item.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, item2: T): Boolean = true
}
