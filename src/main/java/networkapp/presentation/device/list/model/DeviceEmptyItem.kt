/*
 * Models the EMPTY-type row of the device list, holding a single Int message.
 */
package networkapp.presentation.device.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.device.list.ui.DeviceListAdapter

data class DeviceEmptyItem(val message: Int) : DeviceListItem(DeviceListAdapter.DeviceViewType.EMPTY) {
    /**
     * Data-class equality, which here covers only message, decides identity.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean {
        return item == other
    }
}
