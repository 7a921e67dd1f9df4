/*
 * Maps the domain guest access list to presentation models in the same order, giving each its
 * position as index.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import networkapp.domain.network.model.WifiGuestAccess as DomainWifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

class WifiGuestAccessListToPresentation : (List<DomainWifiGuestAccess>) -> List<WifiGuestAccess> {
    private val guestAccessMapper = WifiGuestAccessDomainToPresentation()

    override fun invoke(guestAccesses: List<DomainWifiGuestAccess>): List<WifiGuestAccess> =
        guestAccesses.mapIndexed { index, access ->
            guestAccessMapper(index, access)
        }
}
