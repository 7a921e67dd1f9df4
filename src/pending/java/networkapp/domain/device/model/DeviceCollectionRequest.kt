package networkapp.domain.device.model

import networkapp.domain.common.model.MacFilteredDevices

/**
 * Pairs the LAN devices with the MAC-filtered devices for one request.
 */
data class DeviceCollectionRequest(
    val devices: DeviceCollection, val filteredDevices: MacFilteredDevices
)
