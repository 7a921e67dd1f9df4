/*
 * Lists remote discovery outcomes: local Wi-Fi off, Wi-Fi disabled with its Disabled state, no
 * receiver found, or a receiver ready for use.
 */
package networkapp.domain.remote.model

import networkapp.domain.network.model.WifiGlobalState

sealed interface RemoteDiscoveryResult {
    data object LocalWifiDisabled : RemoteDiscoveryResult
    data class WifiDisabled(val state: WifiGlobalState.State.Disabled) : RemoteDiscoveryResult
    data object NotFound : RemoteDiscoveryResult
    class Ready(val receiver: RemoteReceiver) : RemoteDiscoveryResult
}
