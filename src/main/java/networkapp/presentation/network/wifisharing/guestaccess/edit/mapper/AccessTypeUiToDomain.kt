/*
 * Function object typed to map the edit screen's access type onto the domain WifiGuestAccess
 * access type.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import networkapp.domain.network.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

internal class AccessTypeUiToDomain : (WifiGuestAccessEdit.AccessType) -> WifiGuestAccess.AccessType {

    override fun invoke(accessType: WifiGuestAccessEdit.AccessType) = TODO()
}
