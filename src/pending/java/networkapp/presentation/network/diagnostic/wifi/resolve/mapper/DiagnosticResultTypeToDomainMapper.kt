package networkapp.presentation.network.diagnostic.wifi.resolve.mapper

import networkapp.domain.network.model.Diagnostic
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticProblemType

object DiagnosticResultTypeToDomainMapper : (DiagnosticProblemType) -> Diagnostic.Problem {
    override fun invoke(type: DiagnosticProblemType) = when (type) {
        DiagnosticProblemType.Channel -> Diagnostic.Problem.CHANNEL
        DiagnosticProblemType.Bandwidth -> Diagnostic.Problem.BANDWIDTH
        DiagnosticProblemType.NetworkVisibility -> Diagnostic.Problem.NETWORK_VISIBILITY
        DiagnosticProblemType.WifiEncryption -> Diagnostic.Problem.WIFI_ENCRYPTION
        DiagnosticProblemType.NetworkDisabled -> Diagnostic.Problem.NETWORK_DISABLED
        DiagnosticProblemType.Impact -> TODO()
        // Radio is reported to the domain as CARD. The other types keep matching names.
        DiagnosticProblemType.Radio -> Diagnostic.Problem.CARD
    }
}
