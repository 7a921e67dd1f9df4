package networkapp.domain.network.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.domain.network.model.WifiGlobalState

class DiagnosticCardFailureEntryMapper :
        (List<WifiGlobalState.State.ExpectedAp>) -> DiagnosticResult.WifiCardHardwareFailure.EntryImpl {
    /**
     * Orders expected APs by detected, ascending. sortedBy is stable, so ties keep their input
     * order.
     */
    override fun invoke(
        expected: List<WifiGlobalState.State.ExpectedAp>
    ): DiagnosticResult.WifiCardHardwareFailure.EntryImpl =
        DiagnosticResult.WifiCardHardwareFailure.EntryImpl(expected.sortedBy { it.detected })
}
