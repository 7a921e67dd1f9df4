/*
 * Rebuilds the station diagnostic start screen's arguments from a navigation Bundle, accepting it
 * only when it carries a non-null boxId string.
 */
package networkapp.presentation.network.diagnostic.station.start.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class StationDiagnosticStartFragmentArgs(
    val boxId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationDiagnosticStartFragmentArgs {
            // Sets the class loader before any read, so the bundle unpacks its values with this
            // app's classes.
            bundle.setClassLoader(StationDiagnosticStartFragmentArgs::class.java.classLoader)
            // An absent key and a key holding null are rejected separately, but both throw
            // IllegalArgumentException, so every caller must supply a real boxId.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            return StationDiagnosticStartFragmentArgs(
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
