/*
 * Holds the three string arguments of the custom location dialog and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException as soon as a key is absent
 * or holds null. None of the arguments has a default value.
 */
package networkapp.presentation.home.details.repeater.location.custom.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class CustomLocationDialogFragmentArgs(
    val boxId: String,
    val deviceId: String,
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomLocationDialogFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // classes.
            bundle.setClassLoader(CustomLocationDialogFragmentArgs::class.java.classLoader)
            // Each key uses the same check: containsKey tells a missing argument apart from one
            // stored as null, and each case gets its own error message.
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                        ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId")
                        ?: throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                        ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three strings are present and non-null; an empty string still
            // passes.
            return CustomLocationDialogFragmentArgs(__boxId, __deviceId, __resultKey)
        }
    }
}
