/*
 * Converts the domain guest access type into the presentation enum, mapping each constant to the
 * one with the same name.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import networkapp.domain.network.model.WifiGuestAccess.AccessType as FullAccessType
import networkapp.presentation.network.wifisharing.guestaccess.common.model.WifiGuestAccess

object AccessTypeToPresentation : (FullAccessType) -> WifiGuestAccess.AccessType {
    /**
     * The domain enum is aliased as FullAccessType so the two same-named enums can be used side by
     * side.
     */
    override fun invoke(accessType: FullAccessType): WifiGuestAccess.AccessType = when (accessType) {
        FullAccessType.FULL -> WifiGuestAccess.AccessType.FULL
        FullAccessType.INTERNET_ONLY -> WifiGuestAccess.AccessType.INTERNET_ONLY
        FullAccessType.UNKNOWN -> WifiGuestAccess.AccessType.UNKNOWN
    }
}
