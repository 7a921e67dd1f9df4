/*
 * Adjusts a WPS UI state using the Wi-Fi configuration. Only WifiDisabled can change: it becomes
 * WifiDisabledByPlanning when the Wi-Fi state is Disabled.Planning. Every other state, and
 * WifiDisabled under any other Wi-Fi state, passes through unchanged.
 */
package networkapp.presentation.device.wps.mapper

import networkapp.presentation.device.wps.model.WpsStateUi
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiState

class WpsStateAndWifiStatusToUiError : (WpsStateUi, WifiConfiguration) -> WpsStateUi {

    override fun invoke(wpsState: WpsStateUi, wifiState: WifiConfiguration): WpsStateUi {
        return when {
            wpsState == WpsStateUi.Error.WifiDisabled
                    && wifiState.state == WifiState.Disabled.Planning  -> WpsStateUi.Error.WifiDisabledByPlanning
            else                                                       -> wpsState
        }
    }
}
