/*
 * Maps each edit selection state one-to-one to a row state for DeviceSelectionItem. Because the
 * when is exhaustive over the enum, a new SelectionState value will not compile until it is mapped
 * here.
 */
package networkapp.presentation.profile.edit.devices.mapper

import networkapp.presentation.device.selection.ui.DeviceSelectionItem
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit.SelectionState as State

class SelectionStateToUi : (State) -> DeviceSelectionItem.State {

    override fun invoke(state: State): DeviceSelectionItem.State = when (state) {
        State.SELECTED -> DeviceSelectionItem.State.SELECTED
        State.UNSELECTED -> DeviceSelectionItem.State.UNSELECTED
        // Devices held by another profile are shown as selected but dimmed.
        State.SELECTED_BY_OTHER -> DeviceSelectionItem.State.SELECTED_DIMMED
    }
}
