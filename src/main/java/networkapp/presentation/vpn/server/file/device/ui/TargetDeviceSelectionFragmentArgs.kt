/*
 * Holds the two required string arguments of this screen and rebuilds them from a navigation
 * Bundle. fromBundle checks userName first and then resultKey. It throws IllegalArgumentException
 * at the first one that is absent or null, so a Bundle lacking both reports only userName.
 */
package networkapp.presentation.vpn.server.file.device.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TargetDeviceSelectionFragmentArgs(
        val userName: String, 
        val resultKey: String 
) : NavArgs {

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TargetDeviceSelectionFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unpacks its contents
            // with this class's loader.
            bundle.setClassLoader(TargetDeviceSelectionFragmentArgs::class.java.classLoader)
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                // A key that is present but holds null is rejected just like a missing key. For
                // example, a Bundle built with putString("userName", null) throws here.
                if (__userName  == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            return TargetDeviceSelectionFragmentArgs(__userName, __resultKey)
        }
    }
}
