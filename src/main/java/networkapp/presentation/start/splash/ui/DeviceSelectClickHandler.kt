/*
 * Turns list clicks into view-model calls: a clicked item that is a DeviceStatusSelectionItem
 * sends its device's id to the holder's view model, and any other item kind is ignored.
 */
package networkapp.presentation.start.splash.ui

import android.view.View
import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.device.selection.ui.DeviceSelectionListItem
import networkapp.presentation.network.macfilter.device.select.ui.MacFilterDeviceSelectViewHolder

/**
 * Implementing the function type lets an instance be passed directly as a (View,
 * DeviceSelectionListItem) click callback; the View argument is not used.
 */
class DeviceSelectClickHandler(
    private val holder: MacFilterDeviceSelectViewHolder
) : (View, DeviceSelectionListItem) -> Unit {
    override fun invoke(view: View, item: DeviceSelectionListItem) {
        if (item is DeviceStatusSelectionItem) {
            holder.viewModel.onDeviceClicked(item.device.deviceId)
        }
    }
}
