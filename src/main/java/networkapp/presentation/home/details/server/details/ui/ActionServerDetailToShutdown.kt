/*
 * Navigation action from server detail to the shutdown screen whose only argument is the box id.
 * The id is placed under boxId in a Bundle rebuilt on each read of arguments, and identity for
 * equals and hashCode is that id alone.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionServerDetailToShutdown(
    val boxId: String
) : NavDirections {

    override val actionId: Int get() = R.id.action_serverDetail_to_shutdown

    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToShutdown.boxId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToShutdown) return false
        if (boxId != other.boxId) return false
        return true
    }

    /**
     * The hash is boxId's own hash, consistent with equals comparing only boxId.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToShutdown(boxId=$boxId)"
}
