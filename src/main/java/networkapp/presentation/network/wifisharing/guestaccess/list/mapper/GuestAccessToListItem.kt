/*
 * Wraps one guest access into a list row keyed by its id, delegating every display field to
 * WifiGuestAccessToUi.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessItem

class GuestAccessToListItem : (WifiGuestAccess, WifiInfo?, String) -> WifiGuestAccessItem {
    private val guestAccessMapper = WifiGuestAccessToUi()

    /**
     * ssidInfo may be null and is passed through as is; ssid only feeds the row's clipboard label.
     */
    override fun invoke(
        guestAccess: WifiGuestAccess,
        ssidInfo: WifiInfo?,
        ssid: String
    ): WifiGuestAccessItem = WifiGuestAccessItem(
        guestAccess.id,
        guestAccessMapper(guestAccess, ssidInfo, ssid)
    )
}
