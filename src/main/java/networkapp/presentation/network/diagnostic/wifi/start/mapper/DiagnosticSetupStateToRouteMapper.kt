/*
 * Maps the domain's Wi-Fi diagnostic setup state to a navigation route for the start screen,
 * attaching the boxId given at construction to each route that needs a box. Both disabled states
 * lead to FixWifi with the matching presentation WifiState, Enabled leads to Diagnostic, and
 * WanDown to the route of the same name.
 */
package networkapp.presentation.network.diagnostic.wifi.start.mapper

import networkapp.domain.network.model.WifiDiagnosticSetupState
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.diagnostic.wifi.start.model.DiagnosticStartRoute

class DiagnosticSetupStateToRouteMapper(
    val boxId: String
) : (WifiDiagnosticSetupState) -> DiagnosticStartRoute {

    /**
     * The when is an expression with no else branch, so adding a state to WifiDiagnosticSetupState
     * breaks compilation here until it gets a route.
     */
    override fun invoke(state: WifiDiagnosticSetupState): DiagnosticStartRoute =
        when (state) {
            // Domain and presentation disabled states pair one-to-one, so the fix screen knows why
            // Wi-Fi is off.
            WifiDiagnosticSetupState.Disabled.Configuration -> {
                DiagnosticStartRoute.FixWifi(boxId, WifiState.Disabled.Configuration)
            }

            WifiDiagnosticSetupState.Disabled.Planning -> {
                DiagnosticStartRoute.FixWifi(boxId, WifiState.Disabled.Planning)
            }

            WifiDiagnosticSetupState.Enabled -> {
                // L'utilisateur peut passer au diagnostic
                DiagnosticStartRoute.Diagnostic(boxId)
            }

            WifiDiagnosticSetupState.WanDown -> {
                // Connexion internet de la box coupée.
                DiagnosticStartRoute.WanDown
            }
        }
}
