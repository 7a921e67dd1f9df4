/*
 * Builds the section headers for the WireGuard user list by counting connected and disconnected
 * items and picking a plural string for each count.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import android.content.Context

import androidx.annotation.PluralsRes

import fr.evlevel.network.R

import networkapp.presentation.vpn.server.user.list.model.WireGuardUserHeadSectionItem
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserItem
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserListItem

class WireGuardUserToHeaderMapper(
    private val context: Context,
) : (List<WireGuardUserListItem>) -> WireGuardUserHeadSectionList {

    /**
     * Gives null for an empty group, so that no header is shown for it.
     */
    private fun createHeader(@PluralsRes pluralId: Int, usersList: List<WireGuardUserListItem>): WireGuardUserHeadSectionItem? {
        return if (usersList.isEmpty()) {
            null
        } else {
            // The count only chooses the plural form; it is not passed as a format argument.
            val text = context.resources.getQuantityString(pluralId, usersList.size)
            WireGuardUserHeadSectionItem(0, text, true)
        }
    }

    /**
     * Items are grouped by their exact type, so header items in the input fall into neither group.
     */
    override fun invoke(users: List<WireGuardUserListItem>): WireGuardUserHeadSectionList {
        val connectedHeader = createHeader(
            R.plurals.wireguard_users_section_connected,
            users.filterIsInstance<WireGuardUserItem.Connected>(),
        )
        val disconnectedHeader = createHeader(
            R.plurals.wireguard_users_section_disconnected,
            users.filterIsInstance<WireGuardUserItem.Disconnected>(),
        )

        return WireGuardUserHeadSectionList(connectedHeader, disconnectedHeader)
    }
}
