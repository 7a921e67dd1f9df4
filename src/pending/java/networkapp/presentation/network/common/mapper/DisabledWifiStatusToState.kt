/*
 * Converts the global state of a disabled WifiStatus into the matching WifiState.Disabled value.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiStatus
import networkapp.presentation.network.common.model.WifiState

class DisabledWifiStatusToState : (WifiStatus.Disabled) -> WifiState.Disabled {

    override operator fun invoke(wifiStatus: WifiStatus.Disabled): WifiState.Disabled {
        // No else branch, so a new WifiGlobalState.Disabled case will not compile until it is
        // mapped here.
        return when (wifiStatus.globalState) {
            WifiGlobalState.Disabled.Configuration -> WifiState.Disabled.Configuration
            WifiGlobalState.Disabled.Planning -> WifiState.Disabled.Planning
        }
    }
}
