/*
 * Bundles a MAC filter with a list of devices, so both travel together as one value.
 */
package networkapp.presentation.network.macfilter.list.model

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.macfilter.common.model.MacFilter

data class MacFilterHome(
    val macFilter: MacFilter,
    val devices: List<Device>
)
