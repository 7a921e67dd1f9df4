/*
 * Builds the profile's device list for display. Network-control devices are first ordered by
 * DeviceSorter on their device, then known devices are moved ahead of unknown ones, and then each
 * is converted to presentation form.
 */
package networkapp.presentation.profile.devices.mapper

import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfileDevice
import networkapp.presentation.device.common.mapper.DeviceSorter
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.profile.edit.devices.model.ProfileDeviceList

/**
 * Converter from domain profile [Profile] to presentation [ProfileDeviceList]
 */
class ProfileDevicesToPresentation : (Profile, Map<Device.Status, Boolean>) -> ProfileDeviceList {
    val deviceMapper = ProfileDeviceToPresentation()
    val deviceSorter = DeviceSorter<ProfileDevice> { it.device }

    override fun invoke(profile: Profile, statusMap: Map<Device.Status, Boolean>): ProfileDeviceList {
        // A null networkControl or devices list falls through to an empty device list below.
        val devices = profile.networkControl
            ?.devices
            ?.let(deviceSorter::invoke)

        // sortedBy is stable and false sorts before true, so known devices come first and keep the
        // sorter's order within each group. statusMap is passed through unchanged as the collapse
        // state.
        return ProfileDeviceList(
            devices = devices
                ?.sortedBy { it.isUnknown }
                ?.map(deviceMapper::invoke)
                .orEmpty(),
            statusMap = statusMap,
            profileName = profile.name,
        )
    }
}
