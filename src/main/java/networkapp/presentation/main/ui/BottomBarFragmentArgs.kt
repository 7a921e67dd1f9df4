/*
 * Rebuilds the required boxId argument from a Bundle, rejecting a missing key or a null value with
 * IllegalArgumentException, so the result always holds a non-null id.
 */
package networkapp.presentation.main.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BottomBarFragmentArgs(val boxId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomBarFragmentArgs {
            bundle.setClassLoader(BottomBarFragmentArgs::class.java.classLoader)
            // A missing key and a present but null value are checked separately, each with its own
            // message.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId: String = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            return BottomBarFragmentArgs(boxId)
        }
    }
}
