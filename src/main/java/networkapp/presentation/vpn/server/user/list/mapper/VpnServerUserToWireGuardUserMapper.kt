/*
 * Turns one domain VPN user into a connected or disconnected WireGuard user, or into null when the
 * user has no IP reservation.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import networkapp.domain.vpn.server.model.VpnServerUserDetails
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class VpnServerUserToWireGuardUserMapper : (VpnServerUserDetails) -> WireGuardUser? {
    override fun invoke(details: VpnServerUserDetails): WireGuardUser? {
        with(details.user) {
            // Returning null here is how unreserved users get filtered out by the list mapper.
            val ipReservation = ipReservation ?: return null
            // A non-null connection yields Connected with its mapped details; otherwise the user
            // is Disconnected.
            return details.connection?.let {
                WireGuardUser.Connected(
                    name,
                    ipReservation,
                    VpnConnectionToPresentationMapper(it),
                )
            } ?: WireGuardUser.Disconnected(name, ipReservation)
        }
    }
}
