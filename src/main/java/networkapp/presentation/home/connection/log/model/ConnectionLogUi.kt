package networkapp.presentation.home.connection.log.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * Connection log ui item.
 *
 * @property items The connection log items.
 */
data class ConnectionLogUi(
    val items: List<ItemListAdapter.Item>
)
