/*
 * A Parcelable UI model of a device with its MAC, optional host name, vendor and icon, and a
 * state. The state is either connected, with its IP, or disconnected.
 */
package networkapp.presentation.network.lan.dhcp.device.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StaticLeaseDevice(
    val id: String,
    val mac: String,
    val state: State,
    val hostName: String?,
    val vendor: String?,
    val icon: String?,
) : Parcelable {
    sealed interface State : Parcelable {
        @Parcelize
        data class Connected(val ip: String) : State

        @Parcelize
        data object Disconnected : State
    }
}
