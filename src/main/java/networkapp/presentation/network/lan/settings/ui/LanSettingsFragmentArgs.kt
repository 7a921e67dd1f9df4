/*
 * Holds the LAN settings screen's navigation argument and rebuilds it from a Bundle, requiring a
 * non-null boxId string.
 */
package networkapp.presentation.network.lan.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanSettingsFragmentArgs(
    val boxId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanSettingsFragmentArgs {
            bundle.classLoader = LanSettingsFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return LanSettingsFragmentArgs(__boxId)
        }
    }
}
