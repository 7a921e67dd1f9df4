/*
 * Carries a DeviceList together with a profile name.
 */
package networkapp.presentation.profile.devices.model

import networkapp.presentation.device.list.model.DeviceList

internal data class ProfileDevices(val deviceList: DeviceList, val profileName: String)
