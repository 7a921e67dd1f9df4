/*
 * Rebuilds the screen's navigation arguments from a Bundle and insists on a non-null boxId string.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiagnosticListFragmentArgs(
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticListFragmentArgs {
            // The class loader is set before any value is read, so unparceling uses this class's
            // loader.
            bundle.classLoader = DiagnosticListFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // This catches a key that is present but holds null.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a missing key fails instead of producing an empty id.
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return DiagnosticListFragmentArgs(__boxId)
        }
    }
}
