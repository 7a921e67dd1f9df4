/*
 * Holds the required boxId navigation argument and rebuilds it from a Bundle, failing fast when
 * the value is absent.
 */
package common.presentation.pairing.password.reset.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordResetFragmentArgs(val boxId: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordResetFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = PasswordResetFragmentArgs::class.java.classLoader
            val hasBoxId = bundle.containsKey("boxId")
            // A missing key and a present but null value are rejected separately; both throw
            // IllegalArgumentException with distinct messages.
            require(hasBoxId) { "Required argument \"boxId\" is missing and does not have an android:defaultValue" }
            val boxId = requireNotNull(bundle.getString("boxId")) { "Argument \"boxId\" is marked as non-null but was passed a null value." }
            return PasswordResetFragmentArgs(boxId = boxId)
        }
    }
}
