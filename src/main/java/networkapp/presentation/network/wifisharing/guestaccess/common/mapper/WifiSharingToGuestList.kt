/*
 * Turns a sharing state into the presentation guest list. Disabled sharing gives an empty list,
 * and enabled sharing maps each access with its position.
 */
package networkapp.presentation.network.wifisharing.guestaccess.common.mapper

import networkapp.domain.network.model.WifiSharing
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

class WifiSharingToGuestList() : (WifiSharing) -> List<WifiGuestAccess> {
    private val guestAccessMapper = WifiGuestAccessDomainToPresentation()
    override fun invoke(wifiSharing: WifiSharing): List<WifiGuestAccess> {
        return when (wifiSharing) {
            // Disabled is matched by equality and Enabled by type.
            WifiSharing.Disabled -> emptyList()
            is WifiSharing.Enabled -> wifiSharing.wifiGuestAccesses.mapIndexed(guestAccessMapper)
        }

    }

}
