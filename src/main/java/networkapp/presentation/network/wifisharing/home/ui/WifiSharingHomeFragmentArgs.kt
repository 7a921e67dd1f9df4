/*
 * Holds the screen's navigation arguments and rebuilds them from a Bundle. boxId is required and
 * must not be null. action is optional and becomes null when its key is absent.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.home.model.HomeFeature

data class WifiSharingHomeFragmentArgs(
    val boxId: String,
    val action: HomeFeature?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiSharingHomeFragmentArgs {
            // Sets the class loader so that the stored action value can be unmarshalled into app
            // classes.
            bundle.classLoader = WifiSharingHomeFragmentArgs::class.java.classLoader
            // Separates a missing key from a key stored with a null value; each case throws its
            // own message.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId: String = bundle.getString("boxId") ?: throw IllegalArgumentException(
                "Argument \"boxId\" is marked as non-null but was passed a null value.")
            val action: HomeFeature? = if (bundle.containsKey("action")) {
                // A runtime check that HomeFeature can live in a Bundle; if not, a present action
                // key throws instead of being read.
                if (Parcelable::class.java.isAssignableFrom(HomeFeature::class.java) ||
                    Serializable::class.java.isAssignableFrom(HomeFeature::class.java)) {
                    // The nullable cast also accepts a null value stored under the key.
                    bundle.get("action") as HomeFeature?
                }
                else {
                    throw UnsupportedOperationException(HomeFeature::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else {
                null
            }
            return WifiSharingHomeFragmentArgs(boxId, action)
        }
    }
}
