/*
 * Maps a domain severity to the presentation severity. The `when` is exhaustive over the domain
 * enum, so adding a domain severity breaks compilation here until it is mapped.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult.Severity

/**
 * WARNING becomes Bad.Warning, BAD becomes Bad.Error, and OK is the only Good.
 */
class DiagnosticResultSeverityToPresentation : (DiagnosticResult.Severity) -> Severity {
    /**
     * Unlike the problem-severity mapper, OK is accepted here and becomes Good, so it works for a
     * whole result's general severity.
     */
    override fun invoke(severity: DiagnosticResult.Severity): Severity {
        return when (severity) {
            DiagnosticResult.Severity.OK -> Severity.Good
            DiagnosticResult.Severity.WARNING -> Severity.Bad.Warning
            DiagnosticResult.Severity.BAD -> Severity.Bad.Error
        }
    }
}
