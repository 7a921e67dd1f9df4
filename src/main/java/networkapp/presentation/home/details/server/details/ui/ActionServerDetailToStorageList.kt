/*
 * Navigation action from server detail to the storage list screen, carrying just the box id. The
 * id is written under boxId into a new Bundle on each read of arguments, and equals, hashCode and
 * toString use that single value.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionServerDetailToStorageList(
    val boxId: String
) : NavDirections {
    override val actionId: Int get() = R.id.actionServerDetailToStorageList

    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToStorageList.boxId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToStorageList) return false
        if (boxId != other.boxId) return false
        return true
    }

    /**
     * Returns boxId's hash unchanged, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToStorageList(boxId=$boxId)"
}
