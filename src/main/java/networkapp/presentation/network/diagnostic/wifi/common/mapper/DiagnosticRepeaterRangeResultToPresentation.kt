/*
 * Maps a domain repeater range result to its presentation form. It keeps the repeater names,
 * turning a missing name into an empty string, maps the range and the severity, and always sets
 * the REPEATER_RANGE category.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticRepeaterRangeResultToPresentation : (DomainDiagnosticResult.RepeaterRange) -> DiagnosticResult.RepeaterRange {
    override fun invoke(range: DomainDiagnosticResult.RepeaterRange) = DiagnosticResult.RepeaterRange(
        repeaters = range.repeaters.map { it.name.orEmpty() },
        range = DiagnosticRepeaterRangeToPresentation(range.range),
        severity = range.generalSeverity.let(DiagnosticResultSeverityToPresentation()),
        category = DiagnosticResult.Category.REPEATER_RANGE,
    )
}
