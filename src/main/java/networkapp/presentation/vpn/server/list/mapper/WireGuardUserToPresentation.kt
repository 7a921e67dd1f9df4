/*
 * Maps a domain VPN server user to a presentation WireGuard user, carrying over only the name.
 */
package networkapp.presentation.vpn.server.list.mapper

import networkapp.domain.vpn.server.model.VpnServerUser
import networkapp.presentation.vpn.server.common.model.WireGuardUser

class WireGuardUserToPresentation : (VpnServerUser) -> WireGuardUser {
    override fun invoke(user: VpnServerUser) = WireGuardUser(user.name)
}
