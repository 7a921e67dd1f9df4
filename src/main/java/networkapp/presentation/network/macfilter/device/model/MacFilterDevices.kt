/*
 * Bundles a device list, a MAC filter type and a map of boolean selection flags keyed by string
 * into one immutable value.
 */
package networkapp.presentation.network.macfilter.device.model

import networkapp.presentation.device.list.model.DeviceList
import networkapp.presentation.network.common.model.MacFilterType

data class MacFilterDevices(
    val deviceList: DeviceList,
    val type: MacFilterType,
    val selectionMap: Map<String, Boolean>
)
