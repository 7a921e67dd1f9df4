/*
 * Rebuilds the discover screen's two required string arguments from a navigation Bundle and
 * rejects the bundle if either argument is absent or null.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.discover.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetupRepeaterDiscoverFragmentArgs(
    val boxId: String,
    val deviceId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupRepeaterDiscoverFragmentArgs {
            // Sets the class loader before any read so the bundle unmarshals its contents with
            // this class's loader.
            bundle.setClassLoader(SetupRepeaterDiscoverFragmentArgs::class.java.classLoader)
            val boxId : String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val deviceId : String?
            if (bundle.containsKey("deviceId")) {
                deviceId = bundle.getString("deviceId")
                if (deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return SetupRepeaterDiscoverFragmentArgs(boxId, deviceId)
        }
    }
}
