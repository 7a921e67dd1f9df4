/*
 * Picks the Wi-Fi icon drawable for each Wi-Fi state.
 */
package networkapp.presentation.network.home.mapper

import fr.evlevel.network.R

import networkapp.presentation.network.common.model.WifiState

class WifiStateToIcon : (WifiState) -> Int {
	override fun invoke(wifiState: WifiState): Int = when (wifiState) {
		WifiState.Enabled.Starting -> R.drawable.ic_wifi_reboot
		// An enabled Wi-Fi in error shows the same disabled icon as a configuration disable, while
		// a temporary disable shows the activated icon.
		WifiState.Disabled.Configuration, WifiState.Enabled.Error -> R.drawable.ic_wifi_disabled
		WifiState.Disabled.Planning -> R.drawable.ic_wifi_pause
		WifiState.Enabled.Started, WifiState.Disabled.Temporarily -> R.drawable.ic_wifi_activate
	}
}
