/*
 * Rebuilds the advanced Wi-Fi settings screen's arguments from a Bundle and fails unless both
 * string entries are present and non-null.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdvancedWifiSettingsFragmentArgs(
    val boxId: String,
    val refreshParentKey: String
) : NavArgs {
    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedWifiSettingsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(AdvancedWifiSettingsFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail with different IllegalArgumentException
            // messages, while an empty string is accepted as a valid value.
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            // The same rules apply to refreshParentKey; because boxId is checked first, the boxId
            // error is the one thrown when both entries are missing.
            val __refreshParentKey : String?
            if (bundle.containsKey("refreshParentKey")) {
                __refreshParentKey = bundle.getString("refreshParentKey")
                if (__refreshParentKey == null) {
                    throw IllegalArgumentException("Argument \"refreshParentKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refreshParentKey\" is missing and does not have an android:defaultValue")
            }
            return AdvancedWifiSettingsFragmentArgs(__boxId, __refreshParentKey)
        }
    }
}
