/*
 * Reads the device list screen's only navigation argument, the box id, out of a Bundle and wraps
 * it. It throws IllegalArgumentException when the key is missing or maps to null.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class DeviceListFragmentArgs(val boxId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceListFragmentArgs {
            bundle.setClassLoader(DeviceListFragmentArgs::class.java.classLoader)
            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                // getString also returns null when the stored value is not a String, so a value of
                // the wrong type ends in the null-value error below.
                __boxId = bundle.getString("boxId")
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
