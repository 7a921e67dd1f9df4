/*
 * Rebuilds the profile suggestion screen's arguments from a navigation Bundle, and throws
 * IllegalArgumentException unless both string keys are present and non-null.
 */
package networkapp.presentation.device.profile.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileSuggestionFragmentArgs(
    val boxId: String,
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSuggestionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(ProfileSuggestionFragmentArgs::class.java.classLoader)
            val boxId : String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                // A key that is present but holds null is rejected the same way as a missing key,
                // so the constructor only receives non-null strings.
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val resultKey : String?
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey")
                if (resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means both checks passed.
            return ProfileSuggestionFragmentArgs(boxId, resultKey)
        }
    }
}
