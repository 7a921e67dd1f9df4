/*
 * Models a section header row for one device status, with its title and collapse flags;
 * isCollapsable defaults to true.
 */
package networkapp.presentation.device.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.list.ui.DeviceListAdapter

data class DeviceHeaderItem(
    val status: Device.Status,
    val title: ParametricStringUi,
    val isCollapsed: Boolean,
    val isCollapsable: Boolean = true,
) : DeviceListItem(DeviceListAdapter.DeviceViewType.HEADER) {
    /**
     * Identity is the status alone, so toggling isCollapsed or changing the title keeps it the
     * same header.
     */
    override fun <T : ItemListAdapter.Item> same(item: T, other: T): Boolean {
        return (item as DeviceHeaderItem).status == (other as DeviceHeaderItem).status
    }
}
