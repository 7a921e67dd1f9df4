/*
 * Header row of the guest access list, holding one of two contents: an editable SSID with its edit
 * button state, or a legacy network selector.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.model

import networkapp.presentation.network.wifisharing.common.model.NetworkSelectorUi

data class WifiGuestAccessHeaderItem(
    val ui: Ui,
) : WifiGuestAccessListItem(viewType = WifiGuestAccessListItem.Type.HEADER) {
    sealed interface Ui {
        data class Editable(
            val ssid: String,
            val isEditButtonEnabled: Boolean
        ) : Ui

        data class Legacy(
            val networkSelectorUi: NetworkSelectorUi?
        ) : Ui
    }
}
