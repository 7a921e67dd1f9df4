/*
 * Turns a domain diagnostic entry into the id used to resolve a fixable problem, keeping the
 * access point or BSS identifier along with its kind.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import networkapp.domain.network.model.DiagnosticResult as DomainDiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

/**
 * As a stateless object that implements a function type, its one instance can be passed directly
 * wherever an entry-to-id mapping is expected.
 */
object DiagnosticEntryToProblemResolveId : (DomainDiagnosticResult.Entry) -> DiagnosticResult.Nok.Problem.Fixable.Id {

    /**
     * An entry that is neither ApEntry nor BssEntry has no resolve id and throws.
     */
    override fun invoke(entry: DomainDiagnosticResult.Entry): DiagnosticResult.Nok.Problem.Fixable.Id = when (entry) {
        is DomainDiagnosticResult.ApEntry -> DiagnosticResult.Nok.Problem.Fixable.Id.Ap(entry.apId)
        is DomainDiagnosticResult.BssEntry -> DiagnosticResult.Nok.Problem.Fixable.Id.Bss(entry.bssId)
        else -> throw IllegalArgumentException("Unsupported diagnostic entry: $entry")
    }
}
