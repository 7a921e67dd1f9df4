/*
 * Turns a navigation Bundle into typed screen arguments that hold one required resultKey string.
 */
package common.presentation.more.security.pin.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinCreationFragmentArgs(
    val resultKey: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCreationFragmentArgs {
            bundle.setClassLoader(PinCreationFragmentArgs::class.java.classLoader)
            val __resultKey: String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            return PinCreationFragmentArgs(__resultKey)
        }
    }
}
