/*
 * Navigation arguments for the profile details screen, a box id and a profile id, rebuilt from a
 * Bundle; fromBundle requires both keys and rejects a null box id.
 */
package networkapp.presentation.profile.details.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProfileDetailsFragmentArgs(val boxId: String, val profileId: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileDetailsFragmentArgs {
            // Set so values in the bundle are read with this class's loader.
            bundle.classLoader = ProfileDetailsFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __profileId : Long
            if (bundle.containsKey("profileId")) {
                // The key check runs first since getLong gives 0 for a missing key rather than
                // failing.
                __profileId = bundle.getLong("profileId")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            return ProfileDetailsFragmentArgs(__boxId, __profileId)
        }
    }
}
