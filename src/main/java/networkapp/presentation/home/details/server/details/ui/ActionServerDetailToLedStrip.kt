/*
 * Navigation action from server detail to the LED strip screen whose only argument is the box id.
 * The id is stored under boxId in a Bundle rebuilt on each read of arguments, and equality and
 * hashing depend on boxId alone.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionServerDetailToLedStrip(
    val boxId: String
) : NavDirections {

    override val actionId: Int get() = R.id.actionServerDetailToLedStrip

    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToLedStrip.boxId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToLedStrip) return false
        if (boxId != other.boxId) return false
        return true
    }

    /**
     * The hash is just boxId's hash, which matches equals because equals compares no other field.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToLedStrip(boxId=$boxId)"
}
