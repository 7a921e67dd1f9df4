/*
 * Maps a non-OK domain severity to the presentation's Bad subtype. Callers must remove OK values
 * first, because OK throws IllegalArgumentException.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity

object DiagnosticResultSeverityToProblemSeverity : (DiagnosticResult.Severity) -> Severity.Bad {
    override fun invoke(severity: DiagnosticResult.Severity): Severity.Bad {
        return when (severity) {
            // Throwing instead of returning Good keeps the return type narrowed to Severity.Bad.
            DiagnosticResult.Severity.OK -> throw IllegalArgumentException("Not a problem !")
            DiagnosticResult.Severity.WARNING -> Severity.Bad.Warning
            DiagnosticResult.Severity.BAD -> Severity.Bad.Error
        }
    }
}
