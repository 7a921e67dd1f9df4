/*
 * Holds the dialog's two navigation arguments, boxId and resultKey, and rebuilds them from a
 * Bundle. fromBundle accepts a bundle only when both keys are present with non-null strings, and
 * throws IllegalArgumentException otherwise, so any instance it returns carries both values.
 */
package common.presentation.boxlist.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoxSettingsDialogFragmentArgs(
    val boxId: String,
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxSettingsDialogFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = BoxSettingsDialogFragmentArgs::class.java.classLoader
            val boxId: String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                // A key that is present but holds null fails with a different message than a
                // missing key, which fails in the else branch.
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val resultKey: String?
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey")
                // resultKey goes through the same two checks as boxId.
                if (resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return BoxSettingsDialogFragmentArgs(boxId, resultKey)
        }
    }
}
