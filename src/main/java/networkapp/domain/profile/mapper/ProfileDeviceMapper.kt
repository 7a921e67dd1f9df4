/*
 * Rebuilds a profile's network-control device list. The entries are reduced to their devices,
 * regrouped by DevicesToProfileDevices, given activity by ProfileDeviceActivityDecorator and
 * sorted. The other network-control fields are copied unchanged. A profile without network control
 * comes back with the same id, name and icon and a null network control.
 */
package networkapp.domain.profile.mapper

import networkapp.domain.common.model.AccessPoint
import networkapp.domain.equipment.model.Player
import networkapp.domain.profile.model.Profile
import networkapp.domain.profile.model.ProfileDevice

class ProfileDeviceMapper(
    players: List<Player>,
    lastActivityMap: Map<String, Long>
) : (Profile) -> Profile {

    private val profileDeviceMapper = DevicesToProfileDevices(players)
    private val activityDecorator = ProfileDeviceActivityDecorator(lastActivityMap)

    /**
     * Active entries sort first: a player group gets 0, a Wi-Fi device 1 and any other device 2.
     * Inactive entries, or ones without activity, get 3, and sortedBy keeps the existing order
     * among equal keys.
     */
    private fun ProfileDevice.getPriority(): Int = activity?.state.let { state ->
        if (state == ProfileDevice.Activity.State.ACTIVE) {
            when (this) {
                is ProfileDevice.Player -> 0
                is ProfileDevice.Device -> device.accessPoint?.type.let { type ->
                    if (type == AccessPoint.ConnectionType.WIFI) {
                        1
                    } else {
                        2
                    }
                }
            }
        } else {
            3
        }
    }

    override fun invoke(profile: Profile) = profile.networkControl
        ?.let { networkControl ->
            networkControl.devices
                .map(ProfileDevice::device)
                .let(profileDeviceMapper::invoke)
                .map(activityDecorator::invoke)
                .sortedBy { it.getPriority() }
                .let { devices ->
                    Profile.NetworkControl(
                        devices,
                        networkControl.isForced,
                        networkControl.currentRule,
                        networkControl.plannedRule,
                        networkControl.nextChangeTimeMillis,
                        networkControl.customDays,
                    )
                }
        }
        .let { Profile(profile.id, profile.name, profile.icon, it) }
}
