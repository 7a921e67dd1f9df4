/*
 * Describes a navigation move from the home screen to the repeater-too-close message. It takes no
 * constructor values, and its only argument is a fixed string stored under "resultKey".
 */
package networkapp.presentation.home.home.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ActionHomeScreenToRepeaterTooCloseMessage() : NavDirections {

    override val actionId: Int = R.id.action_homeScreen_to_repeaterTooCloseMessage

    override val arguments: Bundle
        get() = Bundle().apply { putString("resultKey", "x-HomeFragment-repeater-too-close-message-result") }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeScreenToRepeaterTooCloseMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // Every instance equals every other, so one fixed hash keeps hashCode consistent with
        // equals.
        return 1854184109
    }

    override fun toString(): String {
        return "ActionHomeScreenToRepeaterTooCloseMessage(resultKey=x-HomeFragment-repeater-too-close-message-result)"
    }
}
