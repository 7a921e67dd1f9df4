/*
 * Wraps each discovery outcome in an action object for the navigation controller: control of a
 * receiver by address, local or box Wi-Fi activation, or receiver not found.
 */
package networkapp.presentation.remote.discovery.ui

import androidx.navigation.NavDirections
import networkapp.presentation.network.common.model.WifiState

/**
 * The discovery screen's navigation actions, one per route of its view model.
 */
class RemoteDiscoveryFragmentDirections private constructor() {
    companion object {
        /**
         * ip and port address the receiver directly; boxId may be null.
         */
        fun actionRemoteDiscoveryToRemoteControlFragment(ip: String, port: Int, boxId: String?): NavDirections =
            ActionRemoteDiscoveryToRemoteControlFragment(ip, port, boxId)

        fun actionRemoteDiscoveryToRemoteLocalWifiActivation(): NavDirections =
            ActionRemoteDiscoveryToRemoteLocalWifiActivation()

        /**
         * toolbarTitle and state may be null, and they are handed on unchanged together with
         * boxId.
         */
        fun actionRemoteDiscoveryToRemoteWifiActivation(
            boxId: String,
            toolbarTitle: String?,
            state: WifiState.Disabled?,
        ): NavDirections = ActionRemoteDiscoveryToRemoteWifiActivation(boxId, toolbarTitle, state)

        fun actionRemoteDiscoveryToRemoteReceiverNotFound(boxId: String?): NavDirections =
            ActionRemoteDiscoveryToRemoteReceiverNotFound(boxId)
    }
}
