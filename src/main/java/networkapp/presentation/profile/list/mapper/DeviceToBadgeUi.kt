/*
 * Builds a device's badge by combining DeviceToBadgeColor and DeviceToBadgeIcon. It returns null
 * for a device that is neither active nor paused.
 */
package networkapp.presentation.profile.list.mapper

import networkapp.presentation.profile.common.model.ProfileDevice
import networkapp.presentation.profile.list.model.ProfileDeviceListItem

/**
 * Map a [ProfileDevice] ([ProfileDevice.isActive] or paused) to a [ProfileDeviceListItem.BadgeUi].
 */
internal class DeviceToBadgeUi : (ProfileDevice) -> ProfileDeviceListItem.BadgeUi? {

    override fun invoke(profileDevice: ProfileDevice): ProfileDeviceListItem.BadgeUi? {
        // A device that is inactive but paused still gets a badge. For example, isActive false
        // with isPaused true yields the warning colours and the pause icon.
        val effectiveDevice = if (profileDevice.isActive || profileDevice.device.networkControl?.isPaused == true) {
            profileDevice
        } else {
            null
        }

        return effectiveDevice?.let {
            val color = DeviceToBadgeColor(effectiveDevice.device)
            // This return leaves invoke directly from inside the let block with the built badge.
            return ProfileDeviceListItem.BadgeUi(color.first, color.second, DeviceToBadgeIcon(effectiveDevice.device))
        }
    }
}
