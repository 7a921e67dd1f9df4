/*
 * Rebuilds the three optional navigation arguments for the discovery screen from a Bundle. Each
 * key is read only if present, and a missing key gives null. The discovery result is read as a raw
 * value and cast, but only after checking that its class is Parcelable or Serializable. Otherwise
 * it throws.
 */
package networkapp.presentation.remote.discovery.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult
import java.io.Serializable

data class RemoteDiscoveryFragmentArgs(
    val boxId: String? = null,
    val ip: String? = null,
    val discoveryResult: RemoteDiscoveryResult? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteDiscoveryFragmentArgs {
            // Setting the class loader lets parcelled values in the bundle be rebuilt with this
            // app's classes.
            bundle.classLoader = RemoteDiscoveryFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                // A present key that holds null also gives null here.
                __boxId = bundle.getString("boxId")
            } else {
                __boxId = null
            }
            val __ip : String?
            if (bundle.containsKey("ip")) {
                __ip = bundle.getString("ip")
            } else {
                __ip = null
            }
            val __discoveryResult : RemoteDiscoveryResult?
            if (bundle.containsKey("discoveryResult")) {
                // The check is on the declared class, not the stored value, and runs only when the
                // key exists.
                if (Parcelable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)
                    || Serializable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                    // The nullable cast turns a stored null into null. A value of any other type
                    // throws ClassCastException.
                    __discoveryResult = bundle.get("discoveryResult") as RemoteDiscoveryResult?
                } else {
                    throw UnsupportedOperationException(RemoteDiscoveryResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __discoveryResult = null
            }
            return RemoteDiscoveryFragmentArgs(__boxId, __ip, __discoveryResult)
        }
    }
}
