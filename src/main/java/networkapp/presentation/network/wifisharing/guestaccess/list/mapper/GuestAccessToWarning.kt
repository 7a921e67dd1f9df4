/*
 * Picks the warning string for a guest access row, or null when none applies.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

object GuestAccessToWarning : (WifiGuestAccess, WifiInfo?) -> Int? {
    override fun invoke(
        guestaccess: WifiGuestAccess,
        info: WifiInfo?
    ): Int? = when {
        guestaccess.isFull -> R.string.wifi_sharing_guest_access_warning_full
        info?.scanEndTime != null -> R.string.wifi_sharing_wifi_scan
        else -> null
    }
}
