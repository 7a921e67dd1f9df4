/*
 * Navigation action from the VPN server list to WireGuard settings for one server on one box. Both
 * ids go into the argument Bundle as plain strings, next to a fixed config result key that is the
 * same for every instance.
 */
package networkapp.presentation.vpn.server.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionVpnServerListToWireGuardSettings(
    val boxId: String,
    val vpnServerId: String,
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionVpnServerListToWireGuardSettings) return false
        if (boxId != other.boxId) return false
        if (vpnServerId != other.vpnServerId) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-based mix of boxId's hash, then vpnServerId's, then a fixed constant, so swapping
        // the two ids generally changes the result.
        var result = boxId.hashCode()
        result = 31 * result + vpnServerId.hashCode()
        result = 31 * result + 1742819293
        return result
    }

    override fun toString(): String {
        return "ActionVpnServerListToWireGuardSettings(boxId=$boxId, " +
            "vpnServerId=$vpnServerId, resultKey=x-VpnServerListFragment-config-result-key)"
    }

    override val actionId: Int get() {
        return R.id.action_vpnServerList_to_wireGuardSettings
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("boxId", boxId)
        result.putString("vpnServerId", vpnServerId)
        result.putString("resultKey", "x-VpnServerListFragment-config-result-key")
        return result
    }
}
