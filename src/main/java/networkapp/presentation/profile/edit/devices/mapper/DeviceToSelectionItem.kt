/*
 * Builds one selectable row for a profile's device edit list. The device is first mapped to
 * selection UI, and its icon is replaced by the profile-aware icon. For devices held by another
 * profile, the subtitle is rebuilt to show the vendor and that profile's name. The edit selection
 * state is then mapped to its UI state by SelectionStateToUi, and both parts are packed into a
 * DeviceStatusSelectionItem.
 */
package networkapp.presentation.profile.edit.devices.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.mapper.DeviceToVendorUi
import networkapp.presentation.device.selection.mapper.DeviceToSelectionUi
import networkapp.presentation.device.selection.model.DeviceStatusSelectionItem
import networkapp.presentation.profile.common.model.ProfileDevice
import networkapp.presentation.profile.devices.mapper.ProfileDeviceToIconUi
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit

class DeviceToSelectionItem : (ProfileDevice, ProfileDeviceEdit.SelectionState) -> DeviceStatusSelectionItem {

    val vendorMapper = DeviceToVendorUi
    val deviceMapper = DeviceToSelectionUi()
    val selectionStateMapper = SelectionStateToUi()
    val iconMapper = ProfileDeviceToIconUi()

    /**
     * The icon from deviceMapper is always overwritten, so the row icon is derived from the whole
     * ProfileDevice and not from the bare device.
     */
    override fun invoke(profileDevice: ProfileDevice, selectionState: ProfileDeviceEdit.SelectionState): DeviceStatusSelectionItem {
        var deviceUi = deviceMapper(profileDevice.device).copy(icon = iconMapper(profileDevice))

        // Devices owned by another profile show the vendor together with that profile's name
        if (selectionState == ProfileDeviceEdit.SelectionState.SELECTED_BY_OTHER) {
            // If networkControl or its profileName is null, the subtitle from deviceMapper is kept
            // unchanged, even for SELECTED_BY_OTHER rows.
            profileDevice.device.networkControl?.profileName?.let { profileName ->
                deviceUi = deviceUi.copy(
                    subtitle = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.profile_device_edit_vendor_and_profile),
                        listOf(vendorMapper(profileDevice.device), profileName),
                        false
                    )
                )
            }
        }

        return DeviceStatusSelectionItem(
            device = deviceUi,
            state = selectionStateMapper(selectionState)
        )
    }
}
