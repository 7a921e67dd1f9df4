/*
 * Pairs a device collection with the MAC-filtered devices so both travel as one request value.
 */
package networkapp.domain.device.model

import networkapp.domain.common.model.MacFilteredDevices
import networkapp.domain.device.main.model.DeviceCollection

data class DeviceCollectionRequest(
    val devices: DeviceCollection, val filteredDevices: MacFilteredDevices
)
