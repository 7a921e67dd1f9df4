/*
 * Holds the starting Wi-Fi state, the current state and a loading flag.
 */
package networkapp.presentation.network.wifiactivation.model

import networkapp.presentation.network.common.model.WifiState

data class WifiActivation(
	val initialState: WifiState,
	val currentState: WifiState,
	val isLoading: Boolean,
)
