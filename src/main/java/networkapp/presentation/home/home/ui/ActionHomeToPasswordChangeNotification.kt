/*
 * Describes a navigation move from home to the password change notification. It passes boxId plus
 * a fixed result key string under "resultKey".
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeToPasswordChangeNotification(
    val boxId: String
) : NavDirections {

    override val actionId: Int = R.id.action_home_to_passwordChangeNotification

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            result.putString("resultKey", "x-HomeFragment-password-notification-message-result")
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeToPasswordChangeNotification) return false

        // The result key is the same constant in every instance, so boxId alone decides equality.
        if (boxId != other.boxId) return false

        return true
    }

    override fun hashCode(): Int {
        // Scales the boxId hash by 31 and subtracts a fixed offset, with Int arithmetic wrapping
        // on overflow. For example, a boxId hash of 1 gives 31 - 934503908 = -934503877.
        return boxId.hashCode() * 31 - 934503908
    }

    override fun toString(): String {
        return "ActionHomeToPasswordChangeNotification(boxId=$boxId, resultKey=x-HomeFragment-password-notification-message-result)"
    }
}
