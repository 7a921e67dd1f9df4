/*
 * Reads this screen's navigation arguments from a Bundle: resultKey and boxId are both required
 * strings, and fromBundle throws IllegalArgumentException when either one is absent or holds null.
 */
package networkapp.presentation.network.lan.dhcp.device.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class StaticLeaseDeviceSelectionFragmentArgs(
    val resultKey: String,
    val boxId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StaticLeaseDeviceSelectionFragmentArgs {
            // Set before any read, so the bundle uses this class's class loader.
            bundle.classLoader = StaticLeaseDeviceSelectionFragmentArgs::class.java.classLoader
            val resultKey : String
            // An absent key and a key mapped to null fail with different messages; resultKey is
            // checked first, so when both are missing only its error is reported.
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val boxId : String
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return StaticLeaseDeviceSelectionFragmentArgs(resultKey, boxId)
        }
    }
}
