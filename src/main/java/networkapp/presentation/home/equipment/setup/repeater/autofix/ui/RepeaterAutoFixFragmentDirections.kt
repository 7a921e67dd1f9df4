/*
 * Builds the one navigation action out of the auto-fix screen, pairing its action id with a boxId
 * argument.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

object RepeaterAutoFixFragmentDirections {
    fun actionWifiActivationToStartupFragment(
        boxId: String
    ): NavDirections = ActionWifiActivationToStartupFragment(boxId)
    
    private data class ActionWifiActivationToStartupFragment(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionWifiActivationToStartupFragment
        // A new Bundle is built on every read, holding boxId under the key "boxId".
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }
}
