/*
 * Wraps a device's selection UI, built by DeviceToSelectionUi, with a SELECTED or UNSELECTED state
 * taken from the flag, giving one row of the MAC-filter selection list.
 */
package networkapp.presentation.network.macfilter.device.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.selection.mapper.DeviceToSelectionUi
import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.device.selection.ui.DeviceSelectionItem

internal class DeviceToSelectionItem : (Device, Boolean) -> DeviceStatusSelectionItem {
    /**
     * One mapper is created for each DeviceToSelectionItem and reused on every call.
     */
    private val deviceMapper = DeviceToSelectionUi()

    override operator fun invoke(device: Device, isSelected: Boolean) =
        DeviceStatusSelectionItem(
            deviceMapper.invoke(device),
            if (isSelected)
                DeviceSelectionItem.State.SELECTED
            else
                DeviceSelectionItem.State.UNSELECTED
        )
}
