package networkapp.presentation.network.diagnostic.wifi.wifiactivation.ui

import networkapp.presentation.network.diagnostic.wifi.wifiactivation.mapper.DiagnosticWifiActivationToCustomUi
import networkapp.presentation.network.wifiactivation.ui.WifiBoxActivationFragment

/**
 * Wi-Fi activation screen used by the diagnostic, with its own information texts.
 */
class DiagnosticWifiActivationFragment : WifiBoxActivationFragment() {
	/**
	 * Replaces the inherited mapper so this activation screen shows the diagnostic description
	 * texts.
	 */
	override val customInfoMapper =
		DiagnosticWifiActivationToCustomUi()
}
