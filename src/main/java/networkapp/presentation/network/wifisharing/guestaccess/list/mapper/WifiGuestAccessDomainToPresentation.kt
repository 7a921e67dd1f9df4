/*
 * Converts one domain guest access into the presentation model, tagging it with its list position
 * and turning empty or missing values into null.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import networkapp.domain.network.model.WifiGuestAccess as DomainWifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

class WifiGuestAccessDomainToPresentation : (Int, DomainWifiGuestAccess) -> WifiGuestAccess {
    override fun invoke(index: Int, guestAccess: DomainWifiGuestAccess) = WifiGuestAccess(
        id = guestAccess.id ?: throw Exception("Missing id ! $guestAccess"),
        name = guestAccess.name?.takeIf { it.isNotEmpty() },
        index = index,
        password = guestAccess.password,
        expires = guestAccess.duration.takeIf { it > 0 },
        accessType = AccessTypeToPresentation(guestAccess.accessType),
        isFull = when (val capability = guestAccess.capacity) {
            is DomainWifiGuestAccess.Capacity.Limited -> capability.maxUsers <= guestAccess.users
            else -> false
        }
    )
}
