/*
 * Chooses the description text for the diagnostic Wi-Fi activation screen from the Wi-Fi state;
 * the second CustomInfoUi argument is always null.
 */
package networkapp.presentation.network.diagnostic.wifi.wifiactivation.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationUi

class DiagnosticWifiActivationToCustomUi : (WifiState) -> WifiActivationUi.CustomInfoUi {
	override fun invoke(wifiState: WifiState): WifiActivationUi.CustomInfoUi = WifiActivationUi.CustomInfoUi(
		descriptionRes = when (wifiState) {
			// Any Enabled state and Temporarily share the activated text.
			WifiState.Disabled.Configuration -> R.string.wifi_activation_desc
			WifiState.Disabled.Planning -> R.string.wifi_planning_running_desc
			is WifiState.Enabled, WifiState.Disabled.Temporarily -> R.string.wifi_activated_desc
		},
		null
	)
}
