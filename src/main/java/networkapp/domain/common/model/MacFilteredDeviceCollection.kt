/*
 * Groups devices by MAC filter type, and defaults to no groups.
 */
package networkapp.domain.common.model

import networkapp.domain.device.model.Device

data class MacFilteredDeviceCollection(
    val host: Map<MacFilterType, List<Device>> = emptyMap()
)
