/*
 * Rebuilds this fragment's one navigation argument from a Bundle. It needs a non-null resultKey
 * string and throws IllegalArgumentException when the key is missing.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RepeaterTooCloseMessageFragmentArgs(
    val resultKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepeaterTooCloseMessageFragmentArgs {
            bundle.setClassLoader(RepeaterTooCloseMessageFragmentArgs::class.java.classLoader)
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // A key that is present but holds null is rejected apart from a missing key, so
                // each case gets its own error message.
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return RepeaterTooCloseMessageFragmentArgs(__resultKey)
        }
    }
}
