/*
 * Builds the device-selection dialog's arguments from a navigation bundle, requiring both string
 * values and throwing when either is missing or null.
 */
package networkapp.presentation.network.lan.port.device.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PortForwardingDeviceSelectionFragmentArgs(
    val resultKey: String,
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardingDeviceSelectionFragmentArgs {
            // Sets the loader before any value is read from the bundle.
            bundle.classLoader = PortForwardingDeviceSelectionFragmentArgs::class.java.classLoader
            // A key that is present but holds null fails just like an absent key, only with a
            // different message.
            val resultKey: String = if (bundle.containsKey("resultKey")) {
                bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            // Same rule as resultKey, which is checked first, so a bundle lacking both reports
            // resultKey.
            val boxId : String = if (bundle.containsKey("boxId")) {
                bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return PortForwardingDeviceSelectionFragmentArgs(resultKey, boxId)
        }
    }
}
