/*
 * Builds the edit screen's list of type items, sorted by DeviceTypeComparator, with the current
 * type marked as checked.
 */
package networkapp.presentation.device.edit.mapper

import networkapp.presentation.device.edit.model.DeviceEditType
import networkapp.presentation.device.edit.model.DeviceTypeItem
import networkapp.presentation.device.list.mapper.DeviceTypeComparator

class DeviceTypeListToUi : (DeviceEditType) -> List<DeviceTypeItem> {

    /**
     * Every call reuses this one converter for all of its items.
     */
    val typeToUi = DeviceTypeToItem()

    override fun invoke(editTypes: DeviceEditType): List<DeviceTypeItem> {
        return editTypes.types.sortedWith(DeviceTypeComparator()).map { typeToUi.invoke(it, editTypes.currentType) }
    }
}
