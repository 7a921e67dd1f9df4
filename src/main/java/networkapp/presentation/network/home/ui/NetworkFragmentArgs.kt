/*
 * Reads the network screen's navigation arguments out of a Bundle: a required box id and an
 * optional feature to act on.
 */
package networkapp.presentation.network.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.network.home.model.NetworkFeature
import java.io.Serializable

data class NetworkFragmentArgs(
    val boxId: String,
    val action: NetworkFeature?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): NetworkFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own Parcelable or
            // Serializable classes when action is read below.
            bundle.setClassLoader(NetworkFragmentArgs::class.java.classLoader)
            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __action : NetworkFeature?
            if (bundle.containsKey("action")) {
                // The check runs on the NetworkFeature class, not on the stored value, so a
                // present key holding null still yields a null action.
                if (Parcelable::class.java.isAssignableFrom(NetworkFeature::class.java) || Serializable::class.java.isAssignableFrom(NetworkFeature::class.java)) {
                    __action = bundle.get("action") as NetworkFeature?
                } else {
                    throw UnsupportedOperationException(NetworkFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is allowed and gives a null action.
                __action = null
            }
            return NetworkFragmentArgs(boxId = __boxId, action = __action)
        }
    }
}
