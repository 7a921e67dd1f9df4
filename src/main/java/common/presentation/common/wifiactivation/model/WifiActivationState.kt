/*
 * Wi-Fi states, with Ready split by whether a VPN is also present.
 */
package common.presentation.common.wifiactivation.model

sealed interface WifiActivationState {
    data object Enabled : WifiActivationState

    data object Disabled : WifiActivationState

    sealed interface Ready : WifiActivationState {
        data object Normal : Ready

        data object WithVpn : Ready
    }
}
