/*
 * Bundles a profile's name, its devices and a per-status flag map.
 */
package networkapp.presentation.device.list.model

import networkapp.presentation.device.common.model.Device

data class ProfileDeviceList(
    val devices: List<Device>,
    val statusMap: Map<Device.Status, Boolean>,
    val profileName: String
)
