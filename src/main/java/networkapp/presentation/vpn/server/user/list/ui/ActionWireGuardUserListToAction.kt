/*
 * Packages a WireGuardUser into a navigation request for the per-user action destination, together
 * with a fixed result key the receiving screen can use to report back. The arguments Bundle is
 * rebuilt on each read, and the storage form for the user is chosen from its class at runtime.
 * Equality and hashing depend only on the user.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class ActionWireGuardUserListToAction(
    val configuration: WireGuardUser
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionWireGuardUserListToAction
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not the instance, so every call takes the
            // same branch; if WireGuardUser were neither Parcelable nor Serializable, reading
            // arguments would throw.
            if (Parcelable::class.java.isAssignableFrom(WireGuardUser::class.java)) {
                result.putParcelable("configuration", configuration)
            } else if (Serializable::class.java.isAssignableFrom(WireGuardUser::class.java)) {
                result.putSerializable("configuration", configuration as Serializable)
            } else {
                throw UnsupportedOperationException(WireGuardUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The result key is a constant, so it is written whichever user is passed, and
            // toString can report it without reading the Bundle.
            result.putString("resultKey", "x-result-wireguard-user-action")
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionWireGuardUserListToAction) return false

        if (configuration != other.configuration) return false

        return true
    }

    override fun hashCode(): Int {
        // The added constant shifts the value away from the bare user hash but does not change
        // which objects collide.
        return configuration.hashCode() * 31 + 1980755184
    }

    override fun toString(): String {
        return "ActionWireGuardUserListToAction(configuration=$configuration, resultKey=x-result-wireguard-user-action)"
    }
}
