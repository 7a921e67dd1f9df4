/*
 * Holds the three string arguments the WireGuard settings screen needs and rebuilds them from a
 * navigation Bundle. If any key is absent, or is present but holds null, it throws
 * IllegalArgumentException instead of returning.
 */
package networkapp.presentation.vpn.server.config.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class WireGuardSettingsFragmentArgs(
    val boxId: String,
    val vpnServerId: String,
    val resultKey: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WireGuardSettingsFragmentArgs {
            // Sets the bundle's class loader before the first read, because that read is when a
            // parcelled bundle unpacks its values.
            bundle.classLoader = WireGuardSettingsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null get separate messages, but both abort, since
            // none of the three arguments has a default.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("vpnServerId")) {
                throw IllegalArgumentException("Required argument \"vpnServerId\" is missing and does not have an android:defaultValue")
            }
            val vpnServerId = bundle.getString("vpnServerId")
                ?: throw IllegalArgumentException("Argument \"vpnServerId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            return WireGuardSettingsFragmentArgs(boxId, vpnServerId, resultKey)
        }
    }
}
