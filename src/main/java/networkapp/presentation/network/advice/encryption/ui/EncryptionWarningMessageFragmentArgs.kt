/*
 * Typed navigation arguments for the encryption warning fragment, holding the key under which it
 * posts its result.
 */
package networkapp.presentation.network.advice.encryption.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EncryptionWarningMessageFragmentArgs(
    val resultKey: String,
) : NavArgs {
    companion object {
        @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): EncryptionWarningMessageFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EncryptionWarningMessageFragmentArgs::class.java.classLoader
            val __resultKey: String
            // A missing key and a null value both throw IllegalArgumentException, so resultKey is
            // never null once built.
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                    ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return EncryptionWarningMessageFragmentArgs(__resultKey)
        }
    }
}
