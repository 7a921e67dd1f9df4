/*
 * Describes a navigation move from home to Wi-Fi sharing that carries a boxId and an optional
 * HomeFeature. The arguments getter chooses how to store the feature from HomeFeature's type, and
 * equality and hashing cover both values.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.home.model.HomeFeature

class ActionHomeToWifiSharing(
    val boxId: String,
    val action: HomeFeature?
) : NavDirections {

    override val actionId: Int = R.id.actionHomeToWifiSharing

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // The test checks the HomeFeature class, not the value, so every instance takes the
            // same branch, and a null action is still stored under "action" as null.
            if (Parcelable::class.java.isAssignableFrom(HomeFeature::class.java)) {
                result.putParcelable("action", this.action)
            } else if (Serializable::class.java.isAssignableFrom(HomeFeature::class.java)) {
                result.putSerializable("action", this.action as Serializable?)
            } else {
                // Reached only if HomeFeature is neither Parcelable nor Serializable, and then it
                // throws on every read of arguments.
                throw UnsupportedOperationException(HomeFeature::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToWifiSharing) return false

        if (boxId != other.boxId) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // A null action adds 0, so a boxId hash of h gives 31*h.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionHomeToWifiSharing(boxId=$boxId, action=$action)"
    }
}
