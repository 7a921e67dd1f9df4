/*
 * Narrows an adapter item's view type to two card kinds, Wi-Fi card or disabled Wi-Fi.
 */
package networkapp.presentation.network.home.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface WifiCardListItem : ItemListAdapter.Item {
    override val viewType: ViewType

    enum class ViewType {
        WIFI_CARD,
        DISABLED_WIFI
    }
}
