/*
 * Wraps one device as a custom row of the MAC filter list, carrying its basic display data and a
 * flag for whether to show the vendor.
 */
package networkapp.presentation.network.macfilter.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.macfilter.list.ui.MacFilterListItem

class MacFilterDeviceListItem(
    val id: String,
    val basic: DeviceBasicUi,
    val displayVendor: Boolean
) : CustomListItem(0), MacFilterListItem {
    /**
     * Two rows count as the same item when their ids match, whatever else differs; both arguments
     * must be MacFilterDeviceListItem, since the casts fail otherwise.
     */
    override fun <T : ItemListAdapter.Item> same(a: T, b: T): Boolean {
        return (a as MacFilterDeviceListItem).id == (b as MacFilterDeviceListItem).id
    }
}
