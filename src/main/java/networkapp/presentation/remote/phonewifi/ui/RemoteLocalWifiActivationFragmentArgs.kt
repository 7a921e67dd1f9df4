/*
 * Holds the Wifi activation fragment's navigation arguments and rebuilds them from a Bundle,
 * rejecting a missing or null resultKey with IllegalArgumentException.
 */
package networkapp.presentation.remote.phonewifi.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoteLocalWifiActivationFragmentArgs(
    val resultKey: String
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteLocalWifiActivationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = RemoteLocalWifiActivationFragmentArgs::class.java.classLoader
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // A key that is present but mapped to null still fails, separately from a missing
                // key.
                if (__resultKey == null) {
                    throw IllegalArgumentException(
                        "Argument \"resultKey\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // For example, a Bundle holding resultKey "home" gives an instance with resultKey
            // "home".
            return RemoteLocalWifiActivationFragmentArgs(__resultKey)
        }
    }
}
