/*
 * Rebuilds the fragment's navigation arguments from a Bundle and requires a non-null boxId string.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PortForwardFragmentArgs(
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its contents with
            // this app's classes.
            bundle.classLoader = PortForwardFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // A missing key and an explicit null value get separate errors.
            val boxId = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            return PortForwardFragmentArgs(boxId)
        }
    }
}
