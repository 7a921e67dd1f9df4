/*
 * Translates a presentation problem type into the domain problem enum for the fixable problems
 * mapper, with a separate case for each type.
 */
package networkapp.presentation.network.diagnostic.wifi.resolve.mapper

import networkapp.domain.network.model.Diagnostic
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType

object DiagnosticResultTypeToDomainMapper : (DiagnosticProblemType) -> Diagnostic.Problem {
    /**
     * The when is an expression with no else branch, so adding a value to DiagnosticProblemType
     * stops compilation until it gets a case here.
     */
    override fun invoke(type: DiagnosticProblemType) = when (type) {
        DiagnosticProblemType.WIFI_CHANNEL -> Diagnostic.Problem.CHANNEL
        DiagnosticProblemType.WIFI_BANDWIDTH -> Diagnostic.Problem.BANDWIDTH
        DiagnosticProblemType.WIFI_VISIBILITY -> Diagnostic.Problem.NETWORK_VISIBILITY
        DiagnosticProblemType.WIFI_ENCRYPTION -> Diagnostic.Problem.WIFI_ENCRYPTION
        DiagnosticProblemType.WIFI_DISABLED -> Diagnostic.Problem.NETWORK_DISABLED
        DiagnosticProblemType.WIFI_HARDWARE_FAILURE -> TODO()
        // WIFI_CARD is reported to the domain as CARD.
        DiagnosticProblemType.WIFI_CARD -> Diagnostic.Problem.CARD
    }
}
