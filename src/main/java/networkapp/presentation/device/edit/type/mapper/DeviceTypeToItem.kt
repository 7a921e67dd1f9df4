/*
 * Turns one presentation DeviceType into a picker row, checked when its type equals the selected
 * type, with the name from DeviceTypeToNameMapper and the icon from hostPicture.
 */
package networkapp.presentation.device.edit.type.mapper

import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.type.model.DeviceEditTypeIconItem
import networkapp.presentation.device.edit.type.model.DeviceEditTypeItem

class DeviceTypeToItem : (DeviceType, DeviceType.Type) -> DeviceEditTypeItem {

    /**
     * The declared return type narrows to DeviceEditTypeIconItem, and a new name mapper is created
     * on every call.
     */
    override fun invoke(deviceType: DeviceType, currentType: DeviceType.Type): DeviceEditTypeIconItem = DeviceEditTypeIconItem(
        type = deviceType.type,
        name = DeviceTypeToNameMapper()(deviceType),
        icon = deviceType.hostPicture,
        isChecked = deviceType.type == currentType
    )
}
