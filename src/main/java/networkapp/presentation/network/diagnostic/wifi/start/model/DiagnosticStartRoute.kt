/*
 * Destinations the Wi-Fi diagnostic start screen can reach; only WanDown carries no box id, and
 * FixWifi accepts only disabled Wi-Fi states.
 */
package networkapp.presentation.network.diagnostic.wifi.start.model

import networkapp.presentation.network.common.model.WifiState

sealed interface DiagnosticStartRoute {
    data object WanDown : DiagnosticStartRoute
    data class Diagnostic(val boxId: String) : DiagnosticStartRoute
    data class FixWifi(val boxId: String, val state: WifiState.Disabled) : DiagnosticStartRoute
}
