/*
 * Holds the device list, a per-key selection state map and the profile name for editing.
 */
package networkapp.presentation.profile.edit.devices.model


data class ProfileDeviceEdit(
    val deviceList: ProfileDeviceList,
    val selectionMap: Map<String, SelectionState>,
    val profileName : String
) {
    enum class SelectionState {
        SELECTED,
        UNSELECTED,
        SELECTED_BY_OTHER
    }
}
