/*
 * Editable settings of one WireGuard VPN user, with the keep-alive interval in seconds.
 */
package networkapp.domain.vpn.server.model

import networkapp.domain.network.model.Ip

data class WireGuardUserSettings(
    val name: String,
    val ip: Ip,
    val keepAliveInSec: Int,
    val enableSharedKey: Boolean
)
