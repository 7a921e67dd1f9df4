/*
 * Typed navigation arguments for the device list screen, rebuilt from a Bundle.
 */
package networkapp.presentation.profile.devices.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileDeviceListFragmentArgs(
    val boxId: String,
    val profileId: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileDeviceListFragmentArgs {
            // Sets the class loader before any read, so values are unparcelled with this app's
            // classes.
            bundle.classLoader = ProfileDeviceListFragmentArgs::class.java.classLoader
            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // A present key may still hold null, which boxId does not allow.
            if (__boxId == null) {
                throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            }
            val __profileId: Long
            // profileId has no default: a missing key throws, while a present key is read with
            // getLong.
            if (bundle.containsKey("profileId")) {
                __profileId = bundle.getLong("profileId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            return ProfileDeviceListFragmentArgs(__boxId, __profileId)
        }
    }
}
