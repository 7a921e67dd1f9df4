/*
 * Describes the one navigation action from the standby mode picker to the standby mode advice
 * dialog. The private constructor leaves the companion factory as the only way to build it.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class StandbyModePickerFragmentDirections private constructor() {
    data class ActionStandbyModePickerToStandbyModeAdviceDialogFragment(val boxId: String) : NavDirections {
        override val actionId get() = R.id.action_standbyModePicker_to_standbyModeAdviceDialogFragment
        /**
         * A new Bundle is built on each read, and the destination must read the same "boxId" key.
         */
        override val arguments get() = Bundle().apply {
            putString("boxId", this@ActionStandbyModePickerToStandbyModeAdviceDialogFragment.boxId)
        }
    }

    companion object {
        @JvmStatic
        fun actionStandbyModePickerToStandbyModeAdviceDialogFragment(boxId: String): NavDirections =
            ActionStandbyModePickerToStandbyModeAdviceDialogFragment(boxId)
    }
}
