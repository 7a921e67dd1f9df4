package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticEntryToProblemResolveId : (DomainDiagnosticResult.Entry) -> DiagnosticResult.Nok.Problem.Fixable.Id {

    /**
     * There is no else branch, so a new Entry subtype that is neither ApEntry nor BssEntry must be
     * mapped here before this compiles.
     */
    override fun invoke(entry: DomainDiagnosticResult.Entry): DiagnosticResult.Nok.Problem.Fixable.Id = when (entry) {
        is DomainDiagnosticResult.ApEntry -> DiagnosticResult.Nok.Problem.Fixable.Id.Ap(entry.apId)
        is DomainDiagnosticResult.BssEntry -> DiagnosticResult.Nok.Problem.Fixable.Id.Bss(entry.bssId)
    }
}
