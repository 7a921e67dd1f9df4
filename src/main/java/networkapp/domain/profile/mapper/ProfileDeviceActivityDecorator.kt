/*
 * Attaches an Activity to a profile entry, using a map from device id to last activity time in
 * milliseconds. A single device is judged on its own entry. A player group takes the latest time
 * among its devices, judges each device against that shared time and keeps the result with the
 * greatest lastActivityDate. On either path, an id starting with "generated-" sets the entry's
 * flag.
 */
package networkapp.domain.profile.mapper

import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

import networkapp.domain.common.model.AccessPoint
import networkapp.domain.device.main.model.Device
import networkapp.domain.profile.model.ProfileDevice

class ProfileDeviceActivityDecorator(private val lastActivityMap: Map<String, Long>) : (ProfileDevice) -> ProfileDevice {

    companion object {

        /**
         * Grace period for low-rate Wi-Fi devices: 9000 ms.
         */
        private val PROFILE_DEVICE_ACTIVITY_RATE_KEEP_DELAY = TimeUnit.SECONDS.toMillis(9)

        private fun getActivity(device: Device, lastActivityDate: Long) = System.currentTimeMillis().let { currentTimeDate ->
            when (device.accessPoint?.type) {
                null -> ProfileDevice.Activity(lastActivityDate, ProfileDevice.Activity.State.INACTIVE)
                // An rxRate of at least 5000 marks the device active at the current time. Below
                // that, a last activity 5000 ms ago still gives ACTIVE, while one 12000 ms ago
                // gives INACTIVE.
                AccessPoint.ConnectionType.WIFI -> (currentTimeDate - lastActivityDate <= PROFILE_DEVICE_ACTIVITY_RATE_KEEP_DELAY).let { keepRate ->
                    if (true == device.accessPoint?.rxRate?.let { it >= 5_000 }) {
                        ProfileDevice.Activity(currentTimeDate, ProfileDevice.Activity.State.ACTIVE)
                    } else {
                        if (keepRate) {
                            ProfileDevice.Activity(lastActivityDate, ProfileDevice.Activity.State.ACTIVE)
                        } else {
                            ProfileDevice.Activity(lastActivityDate, ProfileDevice.Activity.State.INACTIVE)
                        }
                    }
                }
                else -> ProfileDevice.Activity(lastActivityDate, ProfileDevice.Activity.State.ACTIVE)
            }
        }
    }

    override fun invoke(profileDevice: ProfileDevice): ProfileDevice = lastActivityMap.let { lastActivities ->
        when (profileDevice) {
            is ProfileDevice.Device -> profileDevice.device.let {
                // A device missing from the map counts as last active at 0L, so a low-rate Wi-Fi
                // device comes out INACTIVE.
                lastActivities[it.id]
                    .let { millis -> getActivity(it, millis ?: 0L) }
                    .let { activity -> ProfileDevice.Device(it, activity, it.id.startsWith("generated-")) }
            }
            is ProfileDevice.Player -> profileDevice.devices
                .map(Device::id)
                .let { ids -> lastActivities.filterKeys { ids.contains(it) } }
                .let { devicesActivities -> devicesActivities.maxByOrNull { it.value }?.value }
                .run {
                    // Throws NoSuchElementException when the group has no devices.
                    profileDevice.devices.map { getActivity(it, this ?: 0L) }
                        .maxByOrNull { it.lastActivityDate } ?: throw NoSuchElementException()
                }
                .let { activity ->
                    profileDevice.devices
                        .map(Device::id)
                        .let { ProfileDevice.Player(profileDevice.devices, profileDevice.player, activity, it.any { current -> current.startsWith("generated-") }) }
                }
        }
    }
}
