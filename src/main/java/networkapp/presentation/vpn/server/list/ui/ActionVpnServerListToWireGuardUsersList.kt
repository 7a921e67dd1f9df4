/*
 * Navigation action from the VPN server list to the WireGuard users list of one box, identified by
 * boxId, with a fixed user-list result key bundled next to it.
 */
package networkapp.presentation.vpn.server.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionVpnServerListToWireGuardUsersList(
    val boxId: String,
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionVpnServerListToWireGuardUsersList) return false
        if (boxId != other.boxId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // With one field, the hash is 31 * boxId.hashCode() plus a constant; Int overflow just
        // wraps, which hashCode allows.
        result = 31 * result + 313486489
        return result
    }

    override fun toString(): String {
        return "ActionVpnServerListToWireGuardUsersList(boxId=$boxId, " +
            "resultKey=x-VpnServerListFragment-user-list-result-key)"
    }

    override val actionId: Int get() {
        return R.id.action_vpnServerList_to_wireGuardUsersList
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("boxId", boxId)
        result.putString("resultKey", "x-VpnServerListFragment-user-list-result-key")
        return result
    }
}
