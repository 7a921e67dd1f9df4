/*
 * Holds the navigation argument for the device list: the box id. It is read from a Bundle, and the
 * key "boxId" must be present with a non-null string. Otherwise reading fails with
 * IllegalArgumentException.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class DeviceListFragmentArgs(
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceListFragmentArgs {
            // Setting the class loader lets the bundle unparcel values using this app's classes.
            bundle.setClassLoader(DeviceListFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // A present key can still map to null, so that case is rejected apart from a
                // missing key.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return DeviceListFragmentArgs(__boxId)
        }
    }
}
