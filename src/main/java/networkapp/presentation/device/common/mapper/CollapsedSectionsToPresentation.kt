/*
 * Re-keys the per-section collapsed flags from domain sections to presentation device statuses and
 * copies each Boolean unchanged. A section missing from the input is also missing from the output,
 * so an empty input gives an empty map.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.CollapsableDeviceSection
import networkapp.presentation.device.common.model.Device

class CollapsedSectionsToPresentation : (Map<CollapsableDeviceSection, Boolean>) -> Map<Device.Status, Boolean> {

    override fun invoke(collapsedSections: Map<CollapsableDeviceSection, Boolean>): Map<Device.Status, Boolean> {
        val newMap = mutableMapOf<Device.Status, Boolean>()
        collapsedSections.forEach { (section, state) ->
            newMap[when (section) {
                CollapsableDeviceSection.CONNECTED -> Device.Status.CONNECTED
                CollapsableDeviceSection.DISCONNECTED -> Device.Status.DISCONNECTED
                CollapsableDeviceSection.BLOCKED -> Device.Status.BLOCKED
            }] = state
        }

        return newMap
    }
}
