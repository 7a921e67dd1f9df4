/*
 * Maps one domain guest access to the presentation model, using the position passed in as its
 * index.
 */
package networkapp.presentation.network.wifisharing.guestaccess.common.mapper

import networkapp.domain.network.model.WifiGuestAccess
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess as WifiGuestAccessPresentation

class WifiGuestAccessDomainToPresentation() : (Int, WifiGuestAccess) -> WifiGuestAccessPresentation {
    override fun invoke(index: Int, guestAccess: WifiGuestAccess): WifiGuestAccessPresentation {
        // A null id throws, so one access without an id fails the mapping of a whole list. An
        // empty name becomes null, and a duration of 0 or less gives a null expires. For example,
        // 3600 stays 3600 while 0 gives null. isFull is true only when maxUsers equals users, so 5
        // of 5 is full and 3 of 5 is not.
        return WifiGuestAccessPresentation(
            id = guestAccess.id ?: throw Exception("Missing id ! $guestAccess"),
            name = guestAccess.name?.ifEmpty { null },
            index = index,
            password = guestAccess.password,
            expires = guestAccess.duration.takeIf { it > 0 },
            accessType = when (guestAccess.accessType) {
                // This when is exhaustive over the domain enum, so a new domain access type needs
                // a branch here.
                WifiGuestAccess.AccessType.FULL -> WifiGuestAccessPresentation.AccessType.FULL
                WifiGuestAccess.AccessType.INTERNET_ONLY -> WifiGuestAccessPresentation.AccessType.INTERNET_ONLY
                WifiGuestAccess.AccessType.UNKNOWN -> WifiGuestAccessPresentation.AccessType.UNKNOWN
            },
            isFull = guestAccess.maxUsers == guestAccess.users
        )
    }
}
