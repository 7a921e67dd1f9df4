/*
 * Builds the navigation action from the user picker to target device selection. Each read of
 * arguments packs the chosen user name and the result key into a new Bundle, so the next screen
 * can report back under the same key.
 */
package networkapp.presentation.vpn.server.file.user.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class WireGuardUserPickerFragmentDirections private constructor() {
    data class ActionWireGuardUserPickerToTargetDeviceSelectionFragment(
        val userName: String,
        val resultKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_wireGuardUserPicker_to_targetDeviceSelectionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userName", this.userName)
                result.putString("resultKey", this.resultKey)
                return result
            }
    }
}
