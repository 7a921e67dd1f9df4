/*
 * Maps each domain repeater range value to the presentation value of the same name.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

object DiagnosticRepeaterRangeToPresentation: (DomainDiagnosticResult.RepeaterRange.Range) -> DiagnosticResult.RepeaterRange.Range {
    /**
     * The when is used as the return value and has no else branch, so it must cover every domain
     * constant to compile. Adding a constant to the domain range stops compilation until a
     * matching branch is added here.
     */
    override fun invoke(range: DomainDiagnosticResult.RepeaterRange.Range) = when (range) {
        DomainDiagnosticResult.RepeaterRange.Range.TOO_CLOSE -> DiagnosticResult.RepeaterRange.Range.TOO_CLOSE
        DomainDiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI -> DiagnosticResult.RepeaterRange.Range.TOO_FAR_WIFI
        DomainDiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET -> DiagnosticResult.RepeaterRange.Range.TOO_FAR_ETHERNET
        DomainDiagnosticResult.RepeaterRange.Range.GOOD -> DiagnosticResult.RepeaterRange.Range.GOOD
        DomainDiagnosticResult.RepeaterRange.Range.EXCELLENT -> DiagnosticResult.RepeaterRange.Range.EXCELLENT
    }
}
