/*
 * Carries the two string arguments the wifi planning screen receives through Jetpack Navigation
 * and rebuilds them from a Bundle. fromBundle reads each key in turn and throws
 * IllegalArgumentException when a key is absent or holds null, so every instance it returns has
 * both values set.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WifiPlanningFragmentArgs(
    val boxId: String,
    val refreshParentKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiPlanningFragmentArgs {
            // The class loader is set before any read so that unparcelling resolves this app's
            // classes.
            bundle.classLoader = WifiPlanningFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // boxId is checked before refreshParentKey, so when both are missing the error
                // names boxId.
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __refreshParentKey : String?
            if (bundle.containsKey("refreshParentKey")) {
                __refreshParentKey = bundle.getString("refreshParentKey")
                if (__refreshParentKey == null) {
                    throw IllegalArgumentException("Argument \"refreshParentKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refreshParentKey\" is missing and does not have an android:defaultValue")
            }
            return WifiPlanningFragmentArgs(__boxId, __refreshParentKey)
        }
    }
}
