/*
 * Chooses a device badge's icon. A paused device gets the pause drawable, an unpaused device on a
 * Wi‑Fi access point gets an animation, and any other device gets the connected drawable.
 */
package networkapp.presentation.profile.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.profile.list.model.ProfileDeviceListItem

internal object DeviceToBadgeIcon : (Device) -> ProfileDeviceListItem.BadgeUi.Icon {

    override fun invoke(device: Device): ProfileDeviceListItem.BadgeUi.Icon {
        return if (device.networkControl?.isPaused == true) {
            ProfileDeviceListItem.BadgeUi.Icon.Resource(R.drawable.ic_pause)
        } else {
            // A null accessPoint or a non‑Wi‑Fi type falls through to the connected drawable.
            if (device.accessPoint?.type == AccessPoint.ConnectionType.WIFI) {
                ProfileDeviceListItem.BadgeUi.Icon.Animation()
            } else {
                ProfileDeviceListItem.BadgeUi.Icon.Resource(R.drawable.ic_connected)
            }
        }
    }
}
