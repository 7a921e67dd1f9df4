/*
 * Builds the fragment's navigation arguments from a Bundle, where resultKey is required and must
 * be a non-null String.
 */
package common.presentation.more.security.help.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthenticationHelpFragmentArgs(
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthenticationHelpFragmentArgs {
            bundle.setClassLoader(AuthenticationHelpFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null throw separate IllegalArgumentExceptions with
            // distinct messages. Both cases stop construction here, so every
            // AuthenticationHelpFragmentArgs instance holds a real String.
            if (!bundle.containsKey("resultKey")) throw IllegalArgumentException(
                "Required argument \"resultKey\" is missing and does not have an android:defaultValue"
            )
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException(
                    "Argument \"resultKey\" is marked as non-null but was passed a null value."
                )
            return AuthenticationHelpFragmentArgs(resultKey = resultKey)
        }
    }
}
