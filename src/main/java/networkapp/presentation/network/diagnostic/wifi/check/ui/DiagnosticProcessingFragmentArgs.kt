/*
 * Turns a navigation Bundle into the Wi-Fi diagnostic processing screen's arguments, and fails
 * unless the bundle holds a non-null boxId string.
 */
package networkapp.presentation.network.diagnostic.wifi.check.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiagnosticProcessingFragmentArgs(
    val boxId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticProcessingFragmentArgs {
            // Setting the class loader first lets the bundle unpack its values with this app's
            // classes before boxId is read.
            bundle.setClassLoader(DiagnosticProcessingFragmentArgs::class.java.classLoader)
            // An absent key throws here. A present key holding null passes this check but throws
            // on the next step, so both cases end in IllegalArgumentException.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            return DiagnosticProcessingFragmentArgs(
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
