/*
 * Maps a list of domain guest accesses to presentation guest accesses, keeping the list order.
 */
package networkapp.presentation.network.wifisharing.guestaccess.common.mapper

import networkapp.domain.network.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess as WifiGuestAccessPresentation

class WifiGuestAccessListToPresentation() : (List<WifiGuestAccess>) -> List<WifiGuestAccessPresentation> {
    private val guestAccessMapper = WifiGuestAccessDomainToPresentation()

    override fun invoke(guestAccesses: List<WifiGuestAccess>): List<WifiGuestAccessPresentation> {
        // The mapper takes (Int, WifiGuestAccess), so it fits mapIndexed directly and each access
        // gets its zero-based position as index.
        return guestAccesses.mapIndexed(guestAccessMapper)
    }

}
