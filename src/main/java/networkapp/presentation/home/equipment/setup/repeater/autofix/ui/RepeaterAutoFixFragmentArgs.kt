/*
 * Rebuilds this screen's only navigation argument, a non-null boxId, from a Bundle. It fails fast
 * with IllegalArgumentException rather than return partial args.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RepeaterAutoFixFragmentArgs(
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepeaterAutoFixFragmentArgs {
            bundle.setClassLoader(RepeaterAutoFixFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return RepeaterAutoFixFragmentArgs(__boxId)
        }
    }
}
