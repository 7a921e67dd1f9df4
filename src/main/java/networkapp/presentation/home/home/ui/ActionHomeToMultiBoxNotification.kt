/*
 * Describes a navigation move from home to the multi-box notification for one box. Its only
 * argument is boxId, put into a new Bundle on each read of arguments.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeToMultiBoxNotification(
    val boxId: String
) : NavDirections {

    override val actionId: Int = R.id.action_home_to_multiBoxNotification

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToMultiBoxNotification) return false

        if (boxId != other.boxId) return false

        return true
    }

    /**
     * The hash is the boxId hash, which matches equals comparing only boxId, so instances for the
     * same box hash alike.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHomeToMultiBoxNotification(boxId=$boxId)"
    }
}
