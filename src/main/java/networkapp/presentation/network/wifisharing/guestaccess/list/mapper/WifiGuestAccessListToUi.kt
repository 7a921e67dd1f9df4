/*
 * Assembles the guest access screen's list: a header row, one row per access, then a trailing
 * button. The button's wording and style depend on whether any access exists, and the SSID and
 * per-row info come from the network kind.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessButtonItem
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessListItem
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessListUi

class WifiGuestAccessListToUi : (WifiGuestAccessList) -> WifiGuestAccessListUi {
    private val listItemMapper = GuestAccessToListItem()
    private val headerItemMapper = WifiGuestAccessListToHeaderItem()

    override fun invoke(guestAccessList: WifiGuestAccessList): WifiGuestAccessListUi = run {
        // With no accesses the button reads as create with the filled style; otherwise it reads as
        // add with the outlined style.
        val buttonText = if (guestAccessList.wifiGuestAccesses.isEmpty()) {
            WifiGuestAccessButtonItem(
                R.string.wifi_sharing_guest_access_create_button,
                com.google.android.material.R.attr.materialButtonStyle
            )
        } else {
            WifiGuestAccessButtonItem(
                R.string.wifi_sharing_guest_access_add_button,
                com.google.android.material.R.attr.materialButtonOutlinedStyle
            )
        }
        // Editable networks supply no WifiInfo, so rows get null; Legacy uses the selected
        // configuration for both the SSID and the row info.
        val (ssid, station) = when (val network = guestAccessList.network) {
            is WifiGuestAccessList.NetworkInfo.Editable -> Pair(network.ssid, null)
            is WifiGuestAccessList.NetworkInfo.Legacy -> Pair(network.networks.selectedWifiConfiguration.ssid, network.networks.selectedWifiConfiguration)
        }

        // The header always comes first and the button last, so even an empty list yields two
        // items.
        guestAccessList.wifiGuestAccesses.map { listItemMapper(it, station, ssid) }
            .let { listOf<WifiGuestAccessListItem>(headerItemMapper(guestAccessList)) + it + buttonText }
            .let(::WifiGuestAccessListUi)
    }
}
