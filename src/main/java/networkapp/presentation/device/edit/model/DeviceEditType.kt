/*
 * Input to DeviceTypeListToUi: the types to offer, plus the one to show as checked.
 */
package networkapp.presentation.device.edit.model

import networkapp.presentation.device.common.model.DeviceType

data class DeviceEditType(
    val types: List<DeviceType>,
    val currentType: DeviceType.Type
)
