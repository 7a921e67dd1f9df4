/*
 * A list row for one filtered device, holding its id, basic display data and a vendor flag; the
 * list treats two rows as the same item when their ids match.
 */
package networkapp.presentation.network.macfilter.device.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.macfilter.device.list.ui.MacFilterListItem

class MacFilterDeviceListItem(
    val id: String,
    val basic: DeviceBasicUi,
    val displayVendor: Boolean,
) : CustomListItem(0), MacFilterListItem {
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean {
        // Both items must be MacFilterDeviceListItem or the cast throws; basic and displayVendor
        // play no part in identity.
        return (oldItem as MacFilterDeviceListItem).id == (newItem as MacFilterDeviceListItem).id
    }
}
