/*
 * Provides the navigation action from the location picker to the custom location dialog, packing
 * the result key into its argument Bundle under "resultKey".
 */
package networkapp.presentation.home.details.repeater.location.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class RepeaterLocationPickerFragmentDirections private constructor() {

    /**
     * The default key equals the one the picker observes in initView, so the dialog's result
     * reaches the picker unless another key is passed.
     */
    public data class ActionRepeaterLocationCustomDialog(
        public val resultKey: String = "x-repeater-location-custom-result"
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.actionRepeaterLocationCustomDialog

        public override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("resultKey", this.resultKey)
                return __result
            }
    }
}
