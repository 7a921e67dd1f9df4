/*
 * Maps a list of domain VPN users to WireGuard presentation users by applying the single-user
 * mapper to each one.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import networkapp.domain.vpn.server.model.VpnServerUserDetails
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class VpnServerUserListToWireGuardUserMapper : (List<VpnServerUserDetails>) -> List<WireGuardUser> {
    private val userMapper = VpnServerUserToWireGuardUserMapper()

    override fun invoke(userList: List<VpnServerUserDetails>): List<WireGuardUser> {
        // mapNotNull drops users the single mapper rejects (no IP reservation), so the result can
        // be shorter than the input but keeps its order.
        return userList.mapNotNull { userMapper(it) }
    }
}
