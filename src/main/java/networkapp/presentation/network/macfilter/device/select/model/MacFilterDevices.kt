/*
 * Holds devices for one MAC filter type, with selection flags keyed by string.
 */
package networkapp.presentation.network.macfilter.device.select.model

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.common.model.MacFilterType

data class MacFilterDevices(
    val devices: List<Device>,
    val type: MacFilterType,
    val selectionMap: Map<String, Boolean>
)
