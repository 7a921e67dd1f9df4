/*
 * Turns a flat list of selection items into a sectioned list, with a header before each status
 * group and connected devices ahead of disconnected ones. A status with no items gets no header.
 */
package networkapp.presentation.device.selection.mapper

import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.device.selection.model.DeviceStatusSelectionUi
import networkapp.presentation.device.selection.ui.DeviceSelectionListItem
import networkapp.presentation.device.selection.ui.DeviceSelectionSectionItem

class DeviceItemListToSectionedList : (List<DeviceStatusSelectionItem>) -> List<DeviceSelectionListItem> {
    companion object {
        /**
         * Ranks decide section order, with lower ranks listed first.
         */
        val sortOrder = mapOf(
            DeviceStatusSelectionUi.Status.CONNECTED to 1,
            DeviceStatusSelectionUi.Status.DISCONNECTED to 2
        )
    }

    override fun invoke(devices: List<DeviceStatusSelectionItem>): List<DeviceSelectionListItem> {
        // groupBy keeps input order inside each group, so [D1 off, C1 on, D2 off] becomes
        // [connected header, C1, disconnected header, D1, D2].
        return devices.groupBy { it.device.status }
            .toSortedMap(compareBy { sortOrder[it] })
            .flatMap { (status, items) ->
                listOf(
                    DeviceSelectionSectionItem(
                        id = status.ordinal,
                        text = DeviceStatusToSectionHeader(status, items.size)
                    )
                ) + items
            }
    }
}
