/*
 * Row models for the user list: a connected user shows upload and download rates, and a
 * disconnected one shows just its name.
 */
package networkapp.presentation.vpn.server.user.list.model

import common.presentation.common.model.SizeUi

import fr.evlevel.lib.ui.components.list.model.CustomListItem

sealed class WireGuardUserItem(open val name: String) : CustomListItem(0), WireGuardUserListItem {
    data class Connected(
        override val name: String,
        val upRate: SizeUi,
        val downRate: SizeUi
    ) : WireGuardUserItem(name)

    data class Disconnected(override val name: String) : WireGuardUserItem(name)
}
