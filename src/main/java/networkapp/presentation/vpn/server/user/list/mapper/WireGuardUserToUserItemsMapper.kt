/*
 * Converts a WireGuard user into its list item, formatting a connected user's upload and download
 * rates for display and keeping only the name for a disconnected user.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import common.presentation.common.mapper.SizeToSizeUiMapper

import networkapp.presentation.vpn.server.user.list.model.WireGuardUser
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserItem

class WireGuardUserToUserItemsMapper : (WireGuardUser) -> WireGuardUserItem {
    private val sizeToUiMapper = SizeToSizeUiMapper()

    /**
     * The IP reservation and connection details other than the rates are not carried into the
     * item.
     */
    override fun invoke(user: WireGuardUser): WireGuardUserItem = when (user) {
        is WireGuardUser.Connected -> WireGuardUserItem.Connected(
            user.name,
            sizeToUiMapper(user.connection.upRate),
            sizeToUiMapper(user.connection.downRate),
        )
        is WireGuardUser.Disconnected -> WireGuardUserItem.Disconnected(user.name)
    }
}
