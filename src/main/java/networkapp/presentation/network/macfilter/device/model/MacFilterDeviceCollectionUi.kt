/*
 * Holds the list of device selection items as a single immutable value, so the list can be passed
 * around or compared as a whole.
 */
package networkapp.presentation.network.macfilter.device.model

import networkapp.presentation.device.selection.ui.DeviceSelectionListItem

data class MacFilterDeviceCollectionUi(
    val listItems: List<DeviceSelectionListItem>
)
