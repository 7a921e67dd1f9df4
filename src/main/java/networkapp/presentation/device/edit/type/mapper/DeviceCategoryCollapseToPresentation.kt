/*
 * Converts the flags keyed by domain host category into the same flags keyed by presentation
 * category, for the type picker's collapse state.
 */
package networkapp.presentation.device.edit.type.mapper

import networkapp.domain.device.main.model.Device.HostType
import networkapp.presentation.device.common.mapper.DeviceCategoryToPresentation
import networkapp.presentation.device.common.model.DeviceType

class DeviceCategoryCollapseToPresentation : (Map<HostType.Category, Boolean>) -> Map<DeviceType.Category, Boolean> {

    override fun invoke(categorySelectionState: Map<HostType.Category, Boolean>): Map<DeviceType.Category, Boolean> {
        return buildMap {
            categorySelectionState.forEach {
                // If two domain categories map to the same presentation category, put keeps the
                // flag of the later entry.
                put(DeviceCategoryToPresentation(it.key), it.value)
            }
        }
    }
}
