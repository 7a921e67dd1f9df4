/*
 * Builds the type picker's DeviceEditType from the device's current type, the selectable host
 * types and the per-category flags. Host types are mapped to presentation types, the current type
 * is kept only if it is among them, and the flags are rekeyed via
 * DeviceCategoryCollapseToPresentation.
 */
package networkapp.presentation.device.edit.type.mapper

import networkapp.domain.device.main.model.Device.HostType
import networkapp.presentation.device.common.mapper.HostTypeToDeviceType
import networkapp.presentation.device.common.model.DeviceType
import networkapp.presentation.device.edit.type.model.DeviceEditType

class DeviceToEditTypeUi : (DeviceType, List<HostType>, Map<HostType.Category, Boolean>) -> DeviceEditType {

    private val typeMapper = HostTypeToDeviceType
    private val categoryStateMapper = DeviceCategoryCollapseToPresentation()

    override fun invoke(
        currentDeviceType: DeviceType,
        types: List<HostType>,
        categorySelectionState: Map<HostType.Category, Boolean>
    ): DeviceEditType {
        val categoryTypes = types.map { typeMapper(it) }
        // Membership uses DeviceType equality, so if the current type is not among the mapped
        // types, the selected type falls back to Type.OTHER.
        val currentDeviceTypeChecked = currentDeviceType.takeIf { it in categoryTypes }
        val categoryCollapseState = categoryStateMapper(categorySelectionState)
        return DeviceEditType(categoryTypes, currentDeviceTypeChecked?.type ?: DeviceType.Type.OTHER, categoryCollapseState)
    }
}
