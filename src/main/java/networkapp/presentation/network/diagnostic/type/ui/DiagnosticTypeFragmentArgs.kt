/*
 * Reads the diagnostic type screen's arguments out of a navigation Bundle, where boxId is a
 * required, non-null string.
 */
package networkapp.presentation.network.diagnostic.type.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiagnosticTypeFragmentArgs(
    val boxId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticTypeFragmentArgs {
            // The class loader must be set before any value is read, so the bundle can restore its
            // contents with this app's classes.
            bundle.setClassLoader(DiagnosticTypeFragmentArgs::class.java.classLoader)
            // The key check runs first, so a missing boxId and a null boxId fail with different
            // IllegalArgumentException messages.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            return DiagnosticTypeFragmentArgs(
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
