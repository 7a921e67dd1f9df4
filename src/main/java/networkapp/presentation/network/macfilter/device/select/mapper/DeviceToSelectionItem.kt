/*
 * Combines a device, converted by DeviceToSelectionUi, with a selected or unselected state to
 * build one DeviceStatusSelectionItem row for the selection list.
 */
package networkapp.presentation.network.macfilter.device.select.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.selection.mapper.DeviceToSelectionUi
import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.device.selection.ui.DeviceSelectionItem

internal class DeviceToSelectionItem : (Device, Boolean) -> DeviceStatusSelectionItem {
    private val deviceMapper = DeviceToSelectionUi()

    override fun invoke(device: Device, isSelected: Boolean): DeviceStatusSelectionItem {
        // The Boolean maps directly: true gives SELECTED and false gives UNSELECTED.
        val state = if (isSelected) DeviceSelectionItem.State.SELECTED else DeviceSelectionItem.State.UNSELECTED
        return DeviceStatusSelectionItem(
            device = deviceMapper(device),
            state = state
        )
    }
}
