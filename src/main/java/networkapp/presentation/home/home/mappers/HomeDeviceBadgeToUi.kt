/*
 * Turns a domain badge into what the home list draws: a status icon, a blue counter circle, or
 * null for no badge.
 */
package networkapp.presentation.home.home.mappers

import fr.evlevel.network.R
import networkapp.presentation.home.home.model.HomeDevice
import networkapp.presentation.home.home.model.HomeDeviceUi

internal class HomeDeviceBadgeToUi : (HomeDevice.Badge) -> HomeDeviceUi.Badge? {

    override fun invoke(badge: HomeDevice.Badge): HomeDeviceUi.Badge? = when (badge) {
        HomeDevice.Badge.Error -> HomeDeviceUi.Badge(
            background = R.drawable.ic_error
        )

        HomeDevice.Badge.Warning -> HomeDeviceUi.Badge(
            background = R.drawable.ic_warning
        )

        HomeDevice.Badge.Info -> HomeDeviceUi.Badge(
            background = R.drawable.ic_info_badge
        )

        is HomeDevice.Badge.Count -> HomeDeviceUi.Badge(
            text = when {
                // Counts above nine are capped: 9 shows "9", while 12 shows "9+".
                badge.count <= 9 -> badge.count.toString()
                else -> "9+"
            },
            background = R.drawable.circle_full,
            backgroundTint = R.color.blue
        )

        HomeDevice.Badge.None -> null
    }
}
