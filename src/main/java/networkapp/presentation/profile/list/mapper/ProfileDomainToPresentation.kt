/*
 * Maps a domain Profile to the list screen's Profile model. It combines a BasicProfile (id, name,
 * icon or defaultIcon when null, state, next change date) with the isSupported result and a device
 * list. Devices come from networkControl, ordered by DeviceSorter, mapped to presentation and then
 * regrouped. A profile without networkControl gets an empty list.
 */
package networkapp.presentation.profile.list.mapper

import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfileDevice
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.device.common.mapper.DeviceSorter
import networkapp.presentation.profile.common.mapper.ProfileDomainToProfileState
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.devices.mapper.ProfileDeviceToPresentation
import java.util.Date

class ProfileDomainToPresentation(
    val defaultIcon: String,
    val isSupported: (Profile) -> Boolean
) : (Profile) -> networkapp.presentation.profile.list.model.Profile {

    val deviceMapper = ProfileDeviceToPresentation()
    /**
     * Players are sorted by their first device, so a Player with an empty device list throws
     * NoSuchElementException.
     */
    val deviceSorter = DeviceSorter<ProfileDevice> {
        when (it) {
            is ProfileDevice.Device -> it.device
            is ProfileDevice.Player -> it.devices.first()
        }
    }

    override fun invoke(profile: Profile): networkapp.presentation.profile.list.model.Profile {
        val icon = profile.icon ?: defaultIcon
        val state = ProfileDomainToProfileState(profile)
        // nextChangeTimeMillis is read as epoch milliseconds. A null networkControl or null time
        // gives a null date.
        val date = profile.networkControl?.nextChangeTimeMillis?.let { Date(it.toLong()) }
        val basicProfile = BasicProfile(
                id = profile.id,
                name = profile.name,
                icon = icon,
                state = state,
                nextEventDate = date,
                isChanging = false
        )
        val supported = isSupported(profile)

        val devices = if (profile.networkControl != null) {
            // Both sorts are stable, so the last one decides the top order: active Wi‑Fi devices
            // first, then other active devices, then inactive ones, each group kept in
            // DeviceSorter order. For example, [inactive A, active wired B, active Wi‑Fi C]
            // becomes [C, B, A].
            deviceSorter(profile.networkControl.devices)
                .map(deviceMapper)
                .sortedByDescending { it.isActive }
                .sortedByDescending { profileDevice ->
                    profileDevice.isActive && profileDevice.device.accessPoint?.type == AccessPoint.ConnectionType.WIFI
                }
        } else {
            emptyList()
        }

        return networkapp.presentation.profile.list.model.Profile(basicProfile, supported, devices)
    }
}
