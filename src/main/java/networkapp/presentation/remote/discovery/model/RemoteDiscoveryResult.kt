/*
 * Lists the four outcomes of remote discovery as a sealed, parcelable set, so a when over it can
 * cover every case without an else branch.
 */
package networkapp.presentation.remote.discovery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import networkapp.presentation.network.common.model.WifiState

sealed interface RemoteDiscoveryResult : Parcelable {
    @Parcelize
    data object LocalWifiDisabled : RemoteDiscoveryResult

    @Parcelize
    data object NotFound : RemoteDiscoveryResult

    @Parcelize
    class Ready(val info: RemoteConnectivityInfo) : RemoteDiscoveryResult

    @Parcelize
    data class WifiDisabled(val state: WifiState.Disabled) : RemoteDiscoveryResult
}
