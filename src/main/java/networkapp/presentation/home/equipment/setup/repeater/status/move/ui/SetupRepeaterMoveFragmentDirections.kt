/*
 * Describes the one navigation action out of the move screen: actionMoveToDiscover wraps boxId and
 * deviceId in a NavDirections carrying the actionMoveToDiscover action id.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.move.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class SetupRepeaterMoveFragmentDirections private constructor() {
    private data class ActionMoveToDiscover(
        val boxId: String,
        val deviceId: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionMoveToDiscover

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read under the same keys that
                // SetupRepeaterMoveFragmentArgs.fromBundle looks up, so the two must be kept in
                // step.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("deviceId", this.deviceId)
                return result
            }
    }

    companion object {
        fun actionMoveToDiscover(boxId: String, deviceId: String): NavDirections =
                ActionMoveToDiscover(boxId, deviceId)
    }
}
