/*
 * Builds the Wi-Fi diagnostic start screen's arguments from a navigation Bundle, requiring one
 * non-null boxId string.
 */
package networkapp.presentation.network.diagnostic.wifi.start.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiagnosticStartFragmentArgs(
    val boxId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticStartFragmentArgs {
            // The class loader is set before reading, so the bundle can restore values with this
            // app's classes.
            bundle.setClassLoader(DiagnosticStartFragmentArgs::class.java.classLoader)
            // A missing boxId and a null boxId each throw their own IllegalArgumentException; the
            // screen never receives an empty argument set.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            return DiagnosticStartFragmentArgs(
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
