/*
 * Navigation action from server detail to the no-storage screen, carrying only the box id. The id
 * is written under boxId into a new Bundle each time arguments is read, and equals, hashCode and
 * toString all depend on that one value.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionServerDetailToNoStorage(
    val boxId: String
) : NavDirections {

    override val actionId: Int get() = R.id.actionServerDetailToNoStorage

    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToNoStorage.boxId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToNoStorage) return false
        if (boxId != other.boxId) return false
        return true
    }

    /**
     * Uses boxId's hash unchanged, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToNoStorage(boxId=$boxId)"
}
