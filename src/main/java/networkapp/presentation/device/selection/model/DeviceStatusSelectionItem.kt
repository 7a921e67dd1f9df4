/*
 * Pairs a DeviceStatusSelectionUi with an optional selection state and passes both up to
 * DeviceSelectionItem unchanged.
 */
package networkapp.presentation.device.selection.model

import networkapp.presentation.device.selection.ui.DeviceSelectionItem

data class DeviceStatusSelectionItem(
    override val device: DeviceStatusSelectionUi,
    override val state: DeviceSelectionItem.State?,
) : DeviceSelectionItem(device, state)
