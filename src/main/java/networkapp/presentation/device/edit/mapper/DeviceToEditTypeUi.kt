/*
 * Builds the type-picker state for a device: each offered type becomes an unchecked item, then
 * withType checks the one matching the device's current type.
 */
package networkapp.presentation.device.edit.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.model.DeviceEditTypeUi
import networkapp.presentation.device.edit.model.DeviceTypeItem

class DeviceToEditTypeUi : (Device, List<DeviceType>) -> DeviceEditTypeUi {

    override fun invoke(device: Device, types: List<DeviceType>): DeviceEditTypeUi {
        val typesUi = types.map {
            DeviceTypeItem(
                type = it.type,
                name = ParametricStringUi.createFromRawString(it.name ?: ""),
                icon = it.hostPicture,
                isChecked = false
            )
        }
        return DeviceEditTypeUi(
            types = typesUi,
            typeIndex = -1
        ).withType(device.type.type)
    }
}
