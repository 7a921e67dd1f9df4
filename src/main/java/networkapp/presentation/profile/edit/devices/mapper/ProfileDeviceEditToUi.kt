/*
 * Turns the edit state into the screen model. Every device in the list is mapped to a selection
 * row, and the rows are then grouped into sections by DeviceItemListToSectionedList.
 */
package networkapp.presentation.profile.edit.devices.mapper

import networkapp.presentation.device.selection.mapper.DeviceItemListToSectionedList
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditUi

class ProfileDeviceEditToUi : (ProfileDeviceEdit) -> ProfileDeviceEditUi {

    val itemMapper = DeviceToSelectionItem()
    val sectionMapper = DeviceItemListToSectionedList()

    override fun invoke(profileDeviceEdit: ProfileDeviceEdit): ProfileDeviceEditUi = with(profileDeviceEdit) {
        // The list is headed by the profile name.
        ProfileDeviceEditUi(
            profileName = deviceList.profileName,
            listItems = sectionMapper(deviceList.devices.map { device ->
                itemMapper(device, selectionMap[device.device.id] ?: ProfileDeviceEdit.SelectionState.UNSELECTED)
            })
        )
    }
}
