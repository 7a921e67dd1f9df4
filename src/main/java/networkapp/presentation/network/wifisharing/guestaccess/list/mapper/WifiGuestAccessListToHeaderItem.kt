/*
 * Builds the header row of the guest access list from its network info, mirroring the Editable or
 * Legacy form in the header's Ui variant.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import networkapp.presentation.network.wifisharing.common.mapper.WifiSharingConfigurationToNetworkSelectorUi
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessHeaderItem
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList

class WifiGuestAccessListToHeaderItem : (WifiGuestAccessList) -> WifiGuestAccessHeaderItem {
    private val networkSelectorMapper = WifiSharingConfigurationToNetworkSelectorUi()

    override fun invoke(guestAccessList: WifiGuestAccessList): WifiGuestAccessHeaderItem = WifiGuestAccessHeaderItem(
        when (val network = guestAccessList.network) {
            is WifiGuestAccessList.NetworkInfo.Editable ->
                WifiGuestAccessHeaderItem.Ui.Editable(
                ssid = network.ssid,
                isEditButtonEnabled = network.isEditable
            )
            is WifiGuestAccessList.NetworkInfo.Legacy ->
                WifiGuestAccessHeaderItem.Ui.Legacy(
                    networkSelectorUi = when {
                        // The network selector is shown only when at least one guest access
                        // exists; with an empty list the Legacy header gets a null selector and no
                        // selector is mapped.
                        guestAccessList.wifiGuestAccesses.isNotEmpty() -> networkSelectorMapper(network.networks)
                        else -> null
                    }
                )
        }
    )
}
