/*
 * Carries the box and device identifiers for the device detail screen and rebuilds them from a
 * navigation Bundle. Both keys are required and non-null, and fromBundle throws
 * IllegalArgumentException otherwise.
 */
package networkapp.presentation.device.detail.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceDetailFragmentArgs(
    val boxId: String,
    val deviceId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any key is read.
            bundle.setClassLoader(DeviceDetailFragmentArgs::class.java.classLoader)
            // boxId is checked before deviceId, so a bundle lacking both keys reports boxId.
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
                // A deviceId key that is present but holds null fails with a different message
                // than a missing key.
                val __deviceId : String?
                if (bundle.containsKey("deviceId")) {
                    __deviceId = bundle.getString("deviceId")
                    if (__deviceId == null) {
                        throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
                }
                return DeviceDetailFragmentArgs(__boxId, __deviceId)
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
