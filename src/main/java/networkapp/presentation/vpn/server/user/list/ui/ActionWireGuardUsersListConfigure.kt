/*
 * Describes navigation to the WireGuard user configuration screen for a given box, carrying either
 * an existing user to edit or null. The boxId and the user are written into the arguments Bundle
 * under the keys "boxId" and "user", and the user's storage form is picked from its class as in
 * the per-user action. Equality compares the exact class, boxId and user, and hashCode uses the
 * same fields.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.vpn.server.user.list.model.WireGuardUser

class ActionWireGuardUsersListConfigure(
        val boxId: String,
        val user: WireGuardUser?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionWireGuardUsersListConfigure
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            if (Parcelable::class.java.isAssignableFrom(WireGuardUser::class.java)) {
                // A null user is still stored under the key, so the destination receives the key
                // with a null value rather than no key.
                result.putParcelable("user", this.user)
            } else if (Serializable::class.java.isAssignableFrom(WireGuardUser::class.java)) {
                result.putSerializable("user", this.user as Serializable?)
            } else {
                throw UnsupportedOperationException(WireGuardUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any subclass, which an is-check would accept.
        if (other?.javaClass != javaClass) return false

        other as ActionWireGuardUsersListConfigure

        if (boxId != other.boxId) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // A null user contributes 0, so a boxId hash of h with no user yields 31 * h.
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ActionWireGuardUsersListConfigure(boxId=$boxId, user=$user)"
    }
}
