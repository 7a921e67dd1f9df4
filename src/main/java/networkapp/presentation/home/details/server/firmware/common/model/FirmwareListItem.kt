/*
 * Base for firmware list rows, fixing each row's view type when it is constructed.
 */
package networkapp.presentation.home.details.server.firmware.common.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.home.details.server.firmware.common.ui.FirmwareListAdapter

abstract class FirmwareListItem(
        override val viewType: FirmwareListAdapter.ViewType
) : ItemListAdapter.Item {
    /**
     * The parent's result is discarded, so any two items always report as the same.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        super.same(oldItem, newItem)
        return true
    }

    /**
     * Returning null means no partial-change payload is ever supplied.
     */
    override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
