/*
 * Groups a profile's devices, a Boolean per Device.Status and the profile name in one data value.
 */
package networkapp.presentation.profile.edit.devices.model

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.profile.common.model.ProfileDevice

data class ProfileDeviceList(
    val devices: List<ProfileDevice>,
    val statusMap: Map<Device.Status, Boolean>,
    val profileName: String,
)
