/*
 * Holds the dialog's two navigation arguments and rebuilds them from a Bundle, rejecting any
 * bundle that lacks either value.
 */
package networkapp.presentation.home.details.phone.permission.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The fragment uses resultKey to post its permission result; boxId is not read by the fragment.
 */
internal data class ContactPermissionDialogFragmentArgs(
    val boxId: String,
    val resultKey: String
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactPermissionDialogFragmentArgs {
            // Makes the bundle unpack its contents with this class's loader.
            bundle.classLoader = ContactPermissionDialogFragmentArgs::class.java.classLoader
            // Both keys are required: a missing key or a key mapped to null throws
            // IllegalArgumentException. For example, a bundle holding only resultKey fails on
            // boxId before resultKey is ever read.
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
            // Reached only when both strings are present and non-null.
            return ContactPermissionDialogFragmentArgs(__boxId, __resultKey)
        }
    }
}
