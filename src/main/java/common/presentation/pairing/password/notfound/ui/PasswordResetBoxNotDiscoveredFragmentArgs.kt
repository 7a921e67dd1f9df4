/*
 * Holds the navigation arguments of the not-discovered dialog and rebuilds them from a Bundle. The
 * "resultKey" string is required and must not be null.
 */
package common.presentation.pairing.password.notfound.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordResetBoxNotDiscoveredFragmentArgs(
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): PasswordResetBoxNotDiscoveredFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(PasswordResetBoxNotDiscoveredFragmentArgs::class.java.classLoader)
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // A key that is present but holds null is rejected, just as a missing key is.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return PasswordResetBoxNotDiscoveredFragmentArgs(__resultKey)
        }
    }
}
