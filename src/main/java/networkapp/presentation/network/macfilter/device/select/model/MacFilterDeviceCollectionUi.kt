/*
 * Holds the list of device selection rows that the screen shows.
 */
package networkapp.presentation.network.macfilter.device.select.model

import networkapp.presentation.device.selection.ui.DeviceSelectionListItem

data class MacFilterDeviceCollectionUi(
    val listItems: List<DeviceSelectionListItem>
)
