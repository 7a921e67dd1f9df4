/*
 * Holds the display data for one device row in the device list, tagged with the CONTENT view type.
 */
package networkapp.presentation.device.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.common.model.NetworkRateUi
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.common.model.DeviceConnectivityLabelUi
import networkapp.presentation.device.common.model.DeviceSignalUi
import networkapp.presentation.device.list.ui.DeviceListAdapter

data class DeviceContentItem(
    val id: String,
    val basic: DeviceBasicUi,
    val connectivityLabel: DeviceConnectivityLabelUi,
    val speedRate: NetworkRateUi?,
    val signal: DeviceSignalUi?,
    val mac: String?,
    val showConnectivity: Boolean,
    val showNewLabel: Boolean,
    val isDisabled: Boolean,
) : DeviceListItem(DeviceListAdapter.DeviceViewType.CONTENT) {
    /**
     * Identity rests only on id, after casting both items to DeviceContentItem, so a row whose
     * name, signal or flags change is still treated as the same row.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean {
        return (item as DeviceContentItem).id == (other as DeviceContentItem).id
    }
}
