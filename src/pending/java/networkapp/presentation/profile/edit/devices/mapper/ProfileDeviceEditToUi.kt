package networkapp.presentation.profile.edit.devices.mapper

import networkapp.presentation.device.selection.mapper.DeviceItemListToSectionedList
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEdit
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceEditUi

class ProfileDeviceEditToUi : (ProfileDeviceEdit) -> ProfileDeviceEditUi {

    val itemMapper = DeviceToSelectionItem()
    val sectionMapper = DeviceItemListToSectionedList()

    override fun invoke(profileDeviceEdit: ProfileDeviceEdit): ProfileDeviceEditUi = with(profileDeviceEdit) {
        // The title is the profile name.
        ProfileDeviceEditUi(
            title = deviceList.profileName,
            deviceList = sectionMapper(deviceList.devices.map { device ->
                itemMapper(device, selectionMap[device.device.id] ?: ProfileDeviceEdit.SelectionState.UNSELECTED)
            })
        )
    }
}
