/*
 * Holds the two required string arguments for the install OK screen and rebuilds them from a
 * navigation Bundle. fromBundle checks boxId first and then deviceId, throwing
 * IllegalArgumentException when a key is absent or maps to null. A successful call therefore
 * always yields two non-null ids.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ok.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class SetupRepeaterInstallStatusOkFragmentArgs(
    val boxId: String,
    val deviceId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupRepeaterInstallStatusOkFragmentArgs {
            // Set before any read so the Bundle unparcels its contents with this class's loader.
            bundle.classLoader = SetupRepeaterInstallStatusOkFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // getString also returns null when the key holds a non-string value, so that case
                // is rejected here as well.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key fails as soon as it is seen, so when boxId is missing deviceId is
                // never examined.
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
            return SetupRepeaterInstallStatusOkFragmentArgs(
                boxId = __boxId,
                deviceId = __deviceId
            )
        }
    }
}
