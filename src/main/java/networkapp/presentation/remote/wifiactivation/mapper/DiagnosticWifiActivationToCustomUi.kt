/*
 * Picks the text shown on the remote Wi-Fi activation screen from the current Wi-Fi state, pairing
 * one of three description strings with a fixed done-button label.
 */
package networkapp.presentation.remote.wifiactivation.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationUi

internal class DiagnosticWifiActivationToCustomUi : Function1<WifiState, WifiActivationUi.CustomInfoUi> {
    override fun invoke(wifiState: WifiState): WifiActivationUi.CustomInfoUi {
        // There is no else branch, so the compiler requires every WifiState case to be listed;
        // enabled and temporarily disabled both get the activated text.
        val descriptionId = when (wifiState) {
            WifiState.Disabled.Configuration -> R.string.remote_wifi_activation_desc
            WifiState.Disabled.Planning -> R.string.remote_wifi_planning_running_desc
            is WifiState.Enabled, WifiState.Disabled.Temporarily -> R.string.remote_wifi_activated_desc
        }

        return WifiActivationUi.CustomInfoUi(
            descriptionRes = descriptionId,
            customDoneButtonText = R.string.remote_wifi_activation_done_button
        )
    }
}
