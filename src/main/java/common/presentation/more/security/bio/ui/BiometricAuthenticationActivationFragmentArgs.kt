/*
 * Carries the single navigation argument of the activation screen. fromBundle rebuilds it from a
 * Bundle and throws IllegalArgumentException when resultKey is absent or null.
 */
package common.presentation.more.security.bio.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BiometricAuthenticationActivationFragmentArgs(
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BiometricAuthenticationActivationFragmentArgs {
            // The class loader is set before any value is read, so the bundle's contents unmarshal
            // with this class's loader.
            bundle.classLoader = BiometricAuthenticationActivationFragmentArgs::class.java.classLoader
            // Checking containsKey first separates a missing key from one stored as null, and each
            // case gets its own message.
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return BiometricAuthenticationActivationFragmentArgs(
                resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
