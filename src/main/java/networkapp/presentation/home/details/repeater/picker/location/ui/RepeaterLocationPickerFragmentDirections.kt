/*
 * Builds the navigation action that opens the custom-room dialog and puts a result key in its
 * arguments bundle. The key matches the one the picker fragment listens on, so the dialog's answer
 * comes back to the picker.
 */
package networkapp.presentation.home.details.repeater.picker.location.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.evlevel.network.R

internal class RepeaterLocationPickerFragmentDirections private constructor() {
    private data class ActionRepeaterLocationCustomDialog(
        private val resultKey: String = "x-repeater-location-custom-result",
    ) : NavDirections {
        override val actionId: Int = R.id.actionRepeaterLocationCustomDialog
        override val arguments: Bundle = bundleOf("resultKey" to resultKey)
    }

    companion object {
        fun actionRepeaterLocationCustomDialog(): NavDirections = ActionRepeaterLocationCustomDialog()
    }
}
