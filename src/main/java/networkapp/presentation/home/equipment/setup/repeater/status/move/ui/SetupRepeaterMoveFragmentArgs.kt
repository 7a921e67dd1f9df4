/*
 * Rebuilds the move screen's two required string arguments from a navigation Bundle. fromBundle
 * checks each key in turn and throws IllegalArgumentException instead of returning a partly filled
 * object.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.move.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetupRepeaterMoveFragmentArgs(
    val boxId: String,
    val deviceId: String,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupRepeaterMoveFragmentArgs {
            bundle.classLoader = SetupRepeaterMoveFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (bundle.containsKey("deviceId")) {
                __deviceId = bundle.getString("deviceId")
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null at this point because every other branch threw, and the
            // smart cast lets them be passed as String.
            return SetupRepeaterMoveFragmentArgs(__boxId, __deviceId)
        }
    }
}
