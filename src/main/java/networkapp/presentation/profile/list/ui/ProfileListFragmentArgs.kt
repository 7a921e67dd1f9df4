/*
 * Rebuilds the profile list screen's required boxId from a navigation Bundle, throwing
 * IllegalArgumentException when the key is absent or maps to null.
 */
package networkapp.presentation.profile.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileListFragmentArgs(
    val boxId: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileListFragmentArgs {
            bundle.setClassLoader(ProfileListFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return ProfileListFragmentArgs(__boxId)
        }
    }
}
