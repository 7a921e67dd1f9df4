/*
 * Holds the type picker's state: the selectable types, the selected type and the per-category
 * flags that DeviceTypeListToUi reads.
 */
package networkapp.presentation.device.edit.type.model

import networkapp.presentation.device.common.model.DeviceType

data class DeviceEditType(
    val types: List<DeviceType>,
    val currentType: DeviceType.Type,
    val categoryCollapseState: Map<DeviceType.Category, Boolean>,
)
