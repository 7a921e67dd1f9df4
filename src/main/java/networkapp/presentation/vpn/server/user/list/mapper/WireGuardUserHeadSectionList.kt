/*
 * Holds the optional connected and disconnected headers; each is null when its section has no
 * users.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import networkapp.presentation.vpn.server.user.list.model.WireGuardUserHeadSectionItem

data class WireGuardUserHeadSectionList(
    val connected: WireGuardUserHeadSectionItem?,
    val disconnected: WireGuardUserHeadSectionItem?,
)
