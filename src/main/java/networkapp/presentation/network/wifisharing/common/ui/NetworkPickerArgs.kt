/*
 * Carries the result key and the WifiSharingNetworks for the network picker and restores them from
 * a Bundle. fromBundle checks resultKey before networks and stops with an IllegalArgumentException
 * at the first key that is missing or null, so callers never get an args object holding null.
 */
package networkapp.presentation.network.wifisharing.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

data class NetworkPickerArgs(
    val resultKey: String,
    val networks: WifiSharingNetworks
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NetworkPickerArgs {
            // Set first so a parceled networks value is read back with this class's loader.
            bundle.setClassLoader(NetworkPickerArgs::class.java.classLoader)
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("networks")) {
                throw IllegalArgumentException("Required argument \"networks\" is missing and does not have an android:defaultValue")
            }
            // Depends only on the WifiSharingNetworks type, so it either passes or throws
            // UnsupportedOperationException on every call.
            if (!Parcelable::class.java.isAssignableFrom(WifiSharingNetworks::class.java) &&
                !Serializable::class.java.isAssignableFrom(WifiSharingNetworks::class.java)
            ) {
                throw UnsupportedOperationException(
                    WifiSharingNetworks::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast throws ClassCastException if the key holds another type.
            val networks = bundle.get("networks") as WifiSharingNetworks?
                ?: throw IllegalArgumentException("Argument \"networks\" is marked as non-null but was passed a null value.")
            return NetworkPickerArgs(resultKey, networks)
        }
    }
}
