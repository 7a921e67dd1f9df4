/*
 * Describes a navigation move from home to the equipment list, passing boxId as its only argument
 * in a new Bundle.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeToEquipmentList(
    val boxId: String
) : NavDirections {

    override val actionId: Int = R.id.actionHomeToEquipmentList

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToEquipmentList) return false

        if (boxId != other.boxId) return false

        return true
    }

    /**
     * Equality and hashing rest on boxId alone, so the hash is just the string's hash, and two
     * instances for the same box are interchangeable as map or set keys.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHomeToEquipmentList(boxId=$boxId)"
    }
}
