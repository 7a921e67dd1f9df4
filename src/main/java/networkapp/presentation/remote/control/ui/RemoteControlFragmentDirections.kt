/*
 * Builds the navigation directions from the remote-control screen to two destinations. Each is a
 * data class that pairs a fixed action id with an arguments Bundle, rebuilt on every read from its
 * current property values. The outer class cannot be instantiated and only groups them.
 */
package networkapp.presentation.remote.control.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import fr.evlevel.network.R

import java.io.Serializable

import networkapp.presentation.remote.discovery.model.RemoteDiscoveryResult

class RemoteControlFragmentDirections private constructor() {
    /**
     * The picker gets resultKey under the "resultKey" argument name; unless a caller overrides it,
     * the default string is passed.
     */
    data class ActionRemoteControlToRemoteControlAppPicker(
        val resultKey: String = "x-RemoteControlFragment-appPickerResult"
    ) : NavDirections {
        override val actionId: Int = R.id.action_remoteControl_to_remoteControlAppPicker

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    data class ActionRemoteControlToRemoteDiscovery(
        val boxId: String? = null,
        val ip: String? = null,
        val discoveryResult: RemoteDiscoveryResult? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_remoteControl_to_remoteDiscovery

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("ip", this.ip)
                // Parcelable is checked before Serializable. If RemoteDiscoveryResult is neither,
                // discoveryResult is left out of the Bundle, while boxId and ip are still put even
                // when null.
                if (Parcelable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                    result.putParcelable("discoveryResult", this.discoveryResult as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(RemoteDiscoveryResult::class.java)) {
                    result.putSerializable("discoveryResult", this.discoveryResult as Serializable?)
                }
                return result
            }
    }
}
