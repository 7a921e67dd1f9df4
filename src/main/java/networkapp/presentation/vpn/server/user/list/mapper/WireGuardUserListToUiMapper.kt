/*
 * Builds the WireGuard user list screen state: it maps users to items, puts connected before
 * disconnected, inserts a header above each non-empty section, and picks the add-button style and
 * empty view from whether there are any users.
 */
package networkapp.presentation.vpn.server.user.list.mapper

import android.content.Context

import networkapp.presentation.vpn.server.user.list.model.WireGuardUser
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserItem
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserListItem
import networkapp.presentation.vpn.server.user.list.model.WireGuardUserListUi

class WireGuardUserListToUiMapper(
    context: Context,
) : (List<WireGuardUser>) -> WireGuardUserListUi {
    private val itemMapper = WireGuardUserToUserItemsMapper()
    private val sectionMapper = WireGuardUserToHeaderMapper(context)

    override fun invoke(users: List<WireGuardUser>): WireGuardUserListUi {
        // sortedBy is stable, so users keep their relative order within each section.
        val usersItems = users.map { itemMapper(it) }.sortedBy {
            when (it) {
                is WireGuardUserItem.Connected -> 0
                is WireGuardUserItem.Disconnected -> 1
                else -> 2 // should not happen
            }
        }.toMutableList<WireGuardUserListItem>()

        // Header insertion order matters: the disconnected index is looked up after the connected
        // header is added. With [C, C, D], the connected header goes at 0, giving [H, C, C, D],
        // and the disconnected header then goes at 3, giving [H, C, C, H, D].
        val headSectionList = sectionMapper(usersItems)
        // A header is non-null only when its section has items, so indexOfFirst never returns -1
        // here.
        headSectionList.connected?.let { header ->
            val index = usersItems.indexOfFirst { it is WireGuardUserItem.Connected }
            usersItems.add(index, header)
        }
        headSectionList.disconnected?.let { header ->
            val index = usersItems.indexOfFirst { it is WireGuardUserItem.Disconnected }
            usersItems.add(index, header)
        }

        return WireGuardUserListUi(
            addButtonStyle = if (users.isEmpty()) {
                com.google.android.material.R.attr.materialButtonStyle
            } else {
                com.google.android.material.R.attr.materialButtonOutlinedStyle
            },
            users = ArrayList(usersItems),
            showEmptyView = users.isEmpty(),
        )
    }
}
