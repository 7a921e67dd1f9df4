/*
 * Packages a navigation action from the VPN server list to the unsupported-protocol dialog,
 * carrying one UnsupportedVpnServer value. The navigation component reads actionId to pick the
 * destination and arguments to build its argument Bundle; equality, hash and text all depend on
 * that single value.
 */
package networkapp.presentation.vpn.server.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.vpn.server.common.model.UnsupportedVpnServer

class ActionVpnServerListToUnsupportedDialog(
    val protocol: UnsupportedVpnServer,
) : NavDirections {
    /**
     * Two instances are equal when their protocols are equal, which matches hashCode below hashing
     * only the protocol.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionVpnServerListToUnsupportedDialog) return false
        return protocol == other.protocol
    }

    override fun hashCode(): Int {
        return protocol.hashCode()
    }

    override fun toString(): String {
        return "ActionVpnServerListToUnsupportedDialog(protocol=$protocol)"
    }

    override val actionId: Int get() {
        return R.id.actionVpnServerListToUnsupportedDialog
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared class, not the instance, so every read takes the same
        // branch; a type that is neither Parcelable nor Serializable would throw on each read.
        if (Parcelable::class.java.isAssignableFrom(UnsupportedVpnServer::class.java)) {
            result.putParcelable("protocol", protocol as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnsupportedVpnServer::class.java)) {
            result.putSerializable("protocol", protocol as Serializable)
        } else {
            throw UnsupportedOperationException(
                UnsupportedVpnServer::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }
}
