package networkapp.presentation.vpn.server.user.list.ui

import androidx.navigation.NavDirections
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

/**
 * The users list's navigation actions, one per route of its view model.
 */
class WireGuardUsersListFragmentDirections private constructor() {
    companion object {
        fun actionWireGuardUserListToAction(user: WireGuardUser): NavDirections =
            ActionWireGuardUserListToAction(user)

        fun actionWireGuardUsersListConfigure(boxId: String, user: WireGuardUser?): NavDirections =
            ActionWireGuardUsersListConfigure(boxId, user)
    }
}
