/*
 * Turns a guest access type into the string resource that labels it in the list.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

object AccessTypeDomainToUi : (WifiGuestAccess.AccessType) -> Int {
    @StringRes
    override fun invoke(accessType: WifiGuestAccess.AccessType): Int = when (accessType) {
        WifiGuestAccess.AccessType.FULL -> R.string.wifi_sharing_guest_access_full
        WifiGuestAccess.AccessType.INTERNET_ONLY -> R.string.wifi_sharing_guest_access_internet
        WifiGuestAccess.AccessType.UNKNOWN -> R.string.wifi_sharing_guest_access_unknown
    }
}
