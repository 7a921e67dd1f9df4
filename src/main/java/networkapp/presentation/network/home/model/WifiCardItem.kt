/*
 * Wraps a Wi-Fi access card as an adapter item, together with its index, separator and expanded
 * flags.
 */
package networkapp.presentation.network.home.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

data class WifiCardItem(
    val card: WifiAccessCardUi,
    val separated: Boolean,
    val index: Int,
    val expanded: Boolean,
    override val viewType: WifiCardListItem.ViewType = WifiCardListItem.ViewType.WIFI_CARD,
) : WifiCardListItem {

    /**
     * Items count as the same only when both index and expanded flag match. The casts throw if
     * either item is not a WifiCardItem.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        newItem as WifiCardItem
        oldItem as WifiCardItem
        return oldItem.index == newItem.index && oldItem.expanded == newItem.expanded
    }

    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
