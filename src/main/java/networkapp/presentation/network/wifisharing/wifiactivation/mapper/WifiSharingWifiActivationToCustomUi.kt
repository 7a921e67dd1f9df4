/*
 * Maps a WifiState to the custom text on the Wi-Fi activation screen during Wi-Fi sharing,
 * choosing a description per state and setting no custom done button text.
 */
package networkapp.presentation.network.wifisharing.wifiactivation.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationUi

class WifiSharingWifiActivationToCustomUi : (WifiState) -> WifiActivationUi.CustomInfoUi {
    override fun invoke(wifiState: WifiState) = WifiActivationUi.CustomInfoUi(
        descriptionRes = when (wifiState) {
            WifiState.Disabled.Configuration -> R.string.wifi_sharing_wifi_activation_config_desc
            WifiState.Disabled.Planning -> R.string.wifi_sharing_wifi_activation_planning_desc
            is WifiState.Enabled, WifiState.Disabled.Temporarily -> {
                // Any Enabled state and a temporary disable share this description; with no else
                // branch, a new WifiState subtype stops this compiling.
                R.string.wifi_sharing_wifi_activation_activated_desc
            }
        },
        customDoneButtonText = null,
    )
}
