/*
 * Builds the navigation action from the not-found screen to remote discovery. The action carries
 * an optional box id, IP and discovery result. Its argument Bundle is rebuilt on each read of
 * arguments.
 */
package networkapp.presentation.remote.notfound.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

@Suppress("ClassName")
internal class RemoteReceiverNotFoundFragmentDirections private constructor() {
    public data class ActionRemoteReceiverNotFoundToRemoteDiscovery(
        public val boxId: String? = null,
        public val ip: String? = null,
        public val discoveryResult: RemoteDiscoveryResult? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_remoteReceiverNotFound_to_remoteDiscovery

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null values are still stored under their keys rather than omitted.
                result.putString("boxId", this.boxId)
                result.putString("ip", this.ip)
                // Parcelable is checked before Serializable; if RemoteDiscoveryResult is neither,
                // the discoveryResult key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                    result.putParcelable("discoveryResult",
                            this.discoveryResult as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                    result.putSerializable("discoveryResult",
                            this.discoveryResult as Serializable?)
                }
                return result
            }
    }
}
