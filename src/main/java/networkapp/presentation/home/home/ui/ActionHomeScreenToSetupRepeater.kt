/*
 * Describes a navigation move from the home screen to repeater setup for one box, always passing
 * skipOnboarding as true along with the boxId.
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeScreenToSetupRepeater(
    val boxId: String
) : NavDirections {

    override val actionId: Int = R.id.action_homeScreen_to_setup_repeater

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            result.putBoolean("skipOnboarding", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeScreenToSetupRepeater) return false

        // Only boxId is compared, because skipOnboarding is the same constant in every instance.
        if (boxId != other.boxId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // true.hashCode() is 1231 on the JVM, so a boxId hash of h gives 31*h + 1231.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHomeScreenToSetupRepeater(boxId=$boxId, skipOnboarding=true)"
    }
}
