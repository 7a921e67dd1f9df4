package networkapp.presentation.device.edit.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.model.DeviceEditTypeUi
import networkapp.presentation.device.edit.model.DeviceTypeItem

class DeviceToEditTypeUi : (Device, List<DeviceType>) -> DeviceEditTypeUi {

    override fun invoke(device: Device, types: List<DeviceType>): DeviceEditTypeUi {
        // A null name becomes an empty string.
        val typesUi = types.map {
            DeviceTypeItem(
                deviceType = it.type,
                name = it.name ?: "",
                icon = it.hostPicture,
                isSelected = false
            )
        }
        // Items start unselected with index -1; withType then marks the device's current type, or
        // keeps -1 if that type is missing from the list.
        return DeviceEditTypeUi(
            types = typesUi,
            typeIndex = -1
        ).withType(device.type.type)
    }
}
