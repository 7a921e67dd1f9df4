/*
 * Rebuilds the screen's navigation arguments from a Bundle and throws IllegalArgumentException
 * when "boxId" is absent or holds null.
 */
package networkapp.presentation.more.list.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoreFragmentArgs(
        val boxId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreFragmentArgs {
            // The class loader is set before any read so that values stored in the bundle load
            // with this app's classes.
            bundle.classLoader = MoreFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return MoreFragmentArgs(__boxId)
        }
    }
}
