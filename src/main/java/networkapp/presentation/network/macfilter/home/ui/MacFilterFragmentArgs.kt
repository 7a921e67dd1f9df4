/*
 * Holds this screen's navigation arguments. fromBundle requires a non-null boxId and treats
 * resultKey as optional.
 */
package networkapp.presentation.network.macfilter.home.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MacFilterFragmentArgs(
    val boxId: String,
    val resultKey: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MacFilterFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MacFilterFragmentArgs::class.java.classLoader
            val boxId: String
            if (bundle.containsKey("boxId")) {
                // A boxId key that is present but holds null is rejected, just like a missing key.
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // A missing resultKey becomes null.
            return MacFilterFragmentArgs(boxId = boxId, resultKey = if (bundle.containsKey("resultKey")) bundle.getString("resultKey") else null)
        }
    }
}
