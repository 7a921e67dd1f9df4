/*
 * Holds one device a port-forwarding rule can target: its address, optional host name and icon,
 * static-lease flag and connection state.
 */
package networkapp.presentation.network.lan.port.device.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortForwardingDevice(
    val ip: String,
    val hostName: String?,
    val icon: String?,
    val hasStaticLease: Boolean,
    val state: State
) : Parcelable {

    /**
     * Three fixed states, each parcelable so the device can travel in a bundle.
     */
    sealed interface State : Parcelable {

        @Parcelize
        data object Connected : State

        @Parcelize
        data object Disconnected : State

        @Parcelize
        data object Unknown : State
    }
}
