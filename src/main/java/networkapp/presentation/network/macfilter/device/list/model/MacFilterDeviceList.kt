/*
 * Bundles the devices of a MAC filter with that filter's type, so both arrive in one update.
 */
package networkapp.presentation.network.macfilter.device.list.model

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.common.model.MacFilterType

data class MacFilterDeviceList(
    val devices: List<Device>,
    val macFilterType: MacFilterType,
)
