/*
 * Describes navigation from the VPN server list to the WireGuard device picker, passing a
 * WireGuardUserPicker plus a fixed result key. The key is not a constructor field: it is written
 * into arguments and shown by toString, so every instance carries the same one.
 */
package networkapp.presentation.vpn.server.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.vpn.server.file.user.model.WireGuardUserPicker

class ActionVpnServerListToWireGuardDevicePicker(
    val initialArgument: WireGuardUserPicker,
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionVpnServerListToWireGuardDevicePicker) return false
        if (initialArgument != other.initialArgument) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from initialArgument.users alone, multiplied by 31, minus a fixed constant; a
        // users value hashing to 0 yields just the negative constant.
        return 31 * initialArgument.users.hashCode() - 1296935959
    }

    override fun toString(): String {
        return "ActionVpnServerListToWireGuardDevicePicker(initialArgument=$initialArgument, " +
            "resultKey=x-VpnServerListFragment-user-picker-result-key)"
    }

    override val actionId: Int get() {
        return R.id.action_vpnServerList_to_wireGuardDevicePicker
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The Bundle writer is chosen from the declared WireGuardUserPicker type; if it implements
        // neither interface, the getter throws before the result key is added.
        if (Parcelable::class.java.isAssignableFrom(WireGuardUserPicker::class.java)) {
            result.putParcelable("initialArgument", initialArgument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WireGuardUserPicker::class.java)) {
            result.putSerializable("initialArgument", initialArgument as Serializable)
        } else {
            throw UnsupportedOperationException(
                WireGuardUserPicker::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // The fixed key is added after the picker value, so each Bundle this getter returns holds
        // both entries.
        result.putString("resultKey", "x-VpnServerListFragment-user-picker-result-key")
        return result
    }
}
