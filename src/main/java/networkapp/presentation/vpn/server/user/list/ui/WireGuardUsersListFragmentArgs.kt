/*
 * Holds the two string arguments the user list screen needs and rebuilds them from a navigation
 * Bundle. Both arguments are required. A missing key or a null value makes fromBundle throw
 * IllegalArgumentException, so every instance it returns has a non-null boxId and resultKey.
 */
package networkapp.presentation.vpn.server.user.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WireGuardUsersListFragmentArgs(
        val boxId: String,
        val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WireGuardUsersListFragmentArgs {
            // The class loader is set before any read so that unparcelling uses this class's
            // loader.
            bundle.classLoader = WireGuardUsersListFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // These !! calls cannot throw, because each null or missing case has already thrown
            // above.
            return WireGuardUsersListFragmentArgs(__boxId!!, __resultKey!!)
        }
    }
}
