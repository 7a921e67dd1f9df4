/*
 * Turns a Wi-Fi activation state into a button text resource and loading flag. The when branches
 * are checked in order, so loading text always wins over done or start text.
 */
package networkapp.presentation.network.wifiactivation.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivation
import networkapp.presentation.network.wifiactivation.model.WifiActivationUi

class WifiActivationToButtonUi(
	val customDoneText: Int?,
) : (WifiActivation) -> WifiActivationUi.ButtonUi {
	override fun invoke(state: WifiActivation): WifiActivationUi.ButtonUi {
		// A Starting current state counts as loading even when isLoading is false.
		val loading = state.isLoading || state.currentState == WifiState.Enabled.Starting
		return WifiActivationUi.ButtonUi(
			buttonRes = when {
				// Example: initial Planning and current Starting gives the stop-planning loading
				// text, not the generic one.
				loading && state.initialState == WifiState.Disabled.Planning -> R.string.wifi_planning_stop_loading_button
				loading -> R.string.wifi_activation_loading_button
				// customDoneText replaces the default done text only here; null falls back.
				state.currentState is WifiState.Enabled ||
					state.currentState == WifiState.Disabled.Temporarily -> customDoneText
					?: R.string.wifi_activation_done_button
				state.currentState == WifiState.Enabled.Starting -> when (state.initialState) {
					WifiState.Disabled.Planning -> R.string.wifi_planning_stop_loading_button
					else -> R.string.wifi_activation_loading_button
				}

				// Any current state not matched by this or the next branch throws.
				state.currentState == WifiState.Disabled.Planning -> R.string.wifi_planning_stop_button
				state.currentState == WifiState.Disabled.Configuration -> R.string.wifi_activation_start_button
				else -> throw NoWhenBranchMatchedException()
			},
			loading = loading,
		)
	}
}
