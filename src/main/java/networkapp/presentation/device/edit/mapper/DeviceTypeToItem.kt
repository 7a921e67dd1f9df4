/*
 * Turns one DeviceType into a list item holding its type, its localized label, its picture and
 * whether it equals the current type.
 */
package networkapp.presentation.device.edit.mapper

import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.model.DeviceTypeItem

class DeviceTypeToItem : (DeviceType, DeviceType.Type) -> DeviceTypeItem {

    override fun invoke(deviceType: DeviceType, currentType: DeviceType.Type): DeviceTypeItem {
        val ui = DeviceTypeToNameMapper(deviceType)
        return DeviceTypeItem(
            deviceType.type,
            ui,
            deviceType.hostPicture,
            deviceType.type == currentType
        )
    }
}
