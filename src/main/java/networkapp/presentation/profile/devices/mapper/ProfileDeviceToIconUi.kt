/*
 * Chooses the icon for a profile device. A player gets a resource icon picked from the player and
 * from whether its device is CONNECTED. A single device uses the generic DeviceToIconUi mapping.
 */
package networkapp.presentation.profile.devices.mapper

import android.graphics.PorterDuff
import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.home.details.player.details.mapper.PlayerToIcon
import networkapp.presentation.profile.common.model.ProfileDevice

/**
 * Devices icon depending if they are Player or Device
 */
class ProfileDeviceToIconUi : (ProfileDevice) -> DeviceBasicUi.Icon {
    /**
     * PorterDuff DST keeps the destination pixels, so a color filter built with this mode leaves
     * the player drawable's own colors as they are.
     */
    override fun invoke(profileDevice: ProfileDevice): DeviceBasicUi.Icon = when (profileDevice) {
        is ProfileDevice.Player -> DeviceBasicUi.Icon.Resource(
            PlayerToIcon(profileDevice.player, profileDevice.device.status == Device.Status.CONNECTED),
            PorterDuff.Mode.DST,
        )

        is ProfileDevice.SingleDevice -> DeviceToIconUi(profileDevice.device)
    }
}
