/*
 * Rebuilds the device edit screen's four required string arguments from a navigation Bundle.
 * fromBundle reads boxId, deviceId, lanInterface and resultKey in that order. It stops with an
 * IllegalArgumentException at the first one that is absent or null, so a caller gets either a
 * fully populated DeviceEditFragmentArgs or an exception.
 */
package networkapp.presentation.device.edit.name.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceEditFragmentArgs(
        val boxId: String,
        val deviceId: String,
        val lanInterface: String,
        val resultKey: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceEditFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so any
            // unparcelling it does uses the app's classes.
            bundle.setClassLoader(DeviceEditFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // containsKey is true even when the key was stored with a null value, so a
                // present-but-null entry needs this separate check and gets its own message.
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
                // Keys are checked in declaration order; for example, a bundle holding only boxId
                // passes the first block and fails here, so the message names the first absent
                // argument.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            val __lanInterface : String?
            if (bundle.containsKey("lanInterface")) {
                __lanInterface = bundle.getString("lanInterface")
                if (__lanInterface == null) {
                    throw IllegalArgumentException("Argument \"lanInterface\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lanInterface\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // Every path that leaves a local unassigned or null has already thrown, so Kotlin can
            // pass these String? values as String.
            return DeviceEditFragmentArgs(__boxId, __deviceId, __lanInterface, __resultKey)
        }
    }
}
