/*
 * Flattens the nested presentation severity, where Error and Warning both sit under Bad, into the
 * domain severity enum. Domain names are fully qualified because the presentation DiagnosticResult
 * is the one imported.
 */
package networkapp.presentation.network.diagnostic.wifi.resolve.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

object DiagnosticSeverityToDomainMapper : (DiagnosticResult.Severity) -> networkapp.domain.network.model.DiagnosticResult.Severity {
    override fun invoke(severity: DiagnosticResult.Severity) = when (severity) {
        DiagnosticResult.Severity.Bad.Error -> networkapp.domain.network.model.DiagnosticResult.Severity.BAD
        DiagnosticResult.Severity.Bad.Warning -> networkapp.domain.network.model.DiagnosticResult.Severity.WARNING
        DiagnosticResult.Severity.Good -> networkapp.domain.network.model.DiagnosticResult.Severity.OK
    }
}
