/*
 * Refines an already mapped WPS UI state with the current Wi-Fi configuration, turning a generic
 * disabled error into a planning-specific one.
 */
package networkapp.presentation.device.pairing.wps.mapper

import networkapp.presentation.device.pairing.wps.model.WpsStateUi
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiState

class WpsStateAndWifiStatusToUiError : (WpsStateUi, WifiConfiguration) -> WpsStateUi {
    override fun invoke(wpsState: WpsStateUi, wifiState: WifiConfiguration): WpsStateUi {
        var result = wpsState
        // Both conditions must hold, so every other state, including the other errors, passes
        // through unchanged.
        if (wpsState == WpsStateUi.Error.WifiDisabled &&
            wifiState.state == WifiState.Disabled.Planning
        ) {
            result = WpsStateUi.Error.WifiDisabledByPlanning
        }

        return result
    }
}
