/*
 * Describes the navigation action from the player detail screen to remote control. It carries the
 * box id and an optional discovery result in a Bundle that is rebuilt on every read of arguments.
 */
package networkapp.presentation.home.details.player.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

data class ActionPlayerDetailToRemoteControl(
    val boxId: String,
    val discoveryResult: RemoteDiscoveryResult?
) : NavDirections {
    override val actionId = R.id.action_playerDetail_to_remote_control
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // There is no else branch here. If RemoteDiscoveryResult is neither Parcelable nor
            // Serializable, it is left out of the Bundle and no error is raised.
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
