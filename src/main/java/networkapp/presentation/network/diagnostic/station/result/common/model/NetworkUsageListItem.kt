/*
 * Network usage row holding a title, an icon and a level as Ints, for the network usage adapter.
 */
package networkapp.presentation.network.diagnostic.station.result.common.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

class NetworkUsageListItem(val title: Int, val icon: Int, val level: Int) : ItemListAdapter.Item {

    override val viewType: Any = Unit

    /**
     * Rows match on title alone, so a title reused with a different icon or level counts as the
     * same row; both items are cast, and a different item type throws.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        return (oldItem as NetworkUsageListItem).title == (newItem as NetworkUsageListItem).title
    }

    override fun <T : ItemListAdapter.Item> changePayload(other: T): Any? = null
}
