/*
 * Bundles a profile name with a list of DeviceSelectionListItem entries in one value.
 */
package networkapp.presentation.profile.edit.devices.model

import networkapp.presentation.device.selection.ui.DeviceSelectionListItem

data class ProfileDeviceEditUi(
    val profileName: String,
    val listItems: List<DeviceSelectionListItem>
)
