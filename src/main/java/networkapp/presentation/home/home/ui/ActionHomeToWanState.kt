/*
 * Describes a navigation move from home to the WAN state screen for one box, passing boxId as its
 * only argument.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeToWanState(
    val boxId: String
) : NavDirections {

    override val actionId: Int = R.id.actionHomeToWanState

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToWanState) return false

        if (boxId != other.boxId) return false

        return true
    }

    /**
     * The hash is the boxId hash, which stays consistent with equals comparing only boxId.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHomeToWanState(boxId=$boxId)"
    }
}
