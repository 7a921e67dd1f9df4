/*
 * Maps each expected access point to a hardware failure entry, graded BAD when undetected and OK
 * when detected.
 */
package networkapp.domain.network.mapper

import networkapp.domain.network.model.DiagnosticResult
import networkapp.domain.network.model.WifiGlobalState

class DiagnosticCardFailureEntryMapper :
        (List<WifiGlobalState.State.ExpectedAp>) -> List<DiagnosticResult.WifiCardHardwareFailure.EntryImpl> {
    override fun invoke(
        expected: List<WifiGlobalState.State.ExpectedAp>
    ): List<DiagnosticResult.WifiCardHardwareFailure.EntryImpl> = expected.sortedBy { it.detected }.map {
        // A null apId becomes -1.
        DiagnosticResult.WifiCardHardwareFailure.EntryImpl(
            it.apId?.toInt() ?: -1,
            it.band,
            it.detected,
            if (it.detected) DiagnosticResult.Severity.OK else DiagnosticResult.Severity.BAD
        )
    }
}
