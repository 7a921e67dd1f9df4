/*
 * Base for every device list row, giving each row its adapter view type.
 */
package networkapp.presentation.device.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.device.list.ui.DeviceListAdapter

abstract class DeviceListItem(override val viewType: DeviceListAdapter.DeviceViewType) : ItemListAdapter.Item {
    /**
     * Final and always null, so no subclass supplies a change payload.
     */
    final override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null
}
