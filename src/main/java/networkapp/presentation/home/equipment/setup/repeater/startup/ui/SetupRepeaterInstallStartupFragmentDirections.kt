/*
 * Navigation directions from the startup screen to the scan-input-choice step, carrying the box
 * id.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

object SetupRepeaterInstallStartupFragmentDirections {
    data class ActionGoToScanInputChoice(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionGoToScanInputChoice

        /**
         * Builds a new Bundle on every read, storing `boxId` under the key "boxId".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    fun actionGoToScanInputChoice(boxId: String): NavDirections = ActionGoToScanInputChoice(boxId)
}
