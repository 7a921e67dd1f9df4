/*
 * List row that wraps one guest access together with its id.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccessUi

data class WifiGuestAccessItem(
    val id: Long,
    val guestAccess: WifiGuestAccessUi
) : WifiGuestAccessListItem(viewType = WifiGuestAccessListItem.Type.WIFI_GUEST_ACCESS) {
    /**
     * Both items must be WifiGuestAccessItem, as the casts require. Rows count as the same item
     * when their ids match, even if their guest access content differs.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, otherItem: T): Boolean {
        return (item as WifiGuestAccessItem).id == (otherItem as WifiGuestAccessItem).id
    }
}
