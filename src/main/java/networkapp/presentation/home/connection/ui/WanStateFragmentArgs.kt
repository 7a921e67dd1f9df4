/*
 * Holds the WAN state screen's navigation arguments and rebuilds them from a Bundle, which must
 * carry a non-null boxId string.
 */
package networkapp.presentation.home.connection.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WanStateFragmentArgs(
    val boxId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WanStateFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = WanStateFragmentArgs::class.java.classLoader
            val __boxId : String
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId") ?:
                        throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return WanStateFragmentArgs(__boxId)
        }
    }
}
