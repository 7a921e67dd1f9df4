/*
 * Turns one access point's Wi-Fi info into a diagnostic card entry, grading its state as OK,
 * WARNING or BAD and attaching the states treated as expected.
 */
package networkapp.domain.network.mapper

import networkapp.domain.network.model.DiagnosticResult.Severity.BAD
import networkapp.domain.network.model.DiagnosticResult.Severity.OK
import networkapp.domain.network.model.DiagnosticResult.Severity.WARNING
import networkapp.domain.network.model.DiagnosticResult.WifiCardsStatus.EntryImpl
import networkapp.domain.network.model.WifiInfoModel
import networkapp.domain.network.model.WifiState

class DiagnosticCardEntryMapper : (WifiInfoModel) -> EntryImpl {
    override fun invoke(info: WifiInfoModel): EntryImpl {
        // The when has no else branch, so a new WifiState case will not compile until it is graded
        // here.
        val severity = when (info.state) {
            // Stopped and power-saving states still grade OK even though they are not in
            // EXPECTED_STATES.
            WifiState.Started,
            WifiState.Starting,
            WifiState.Stopping,
            WifiState.Stopped,
            WifiState.StoppedByPowerSaving -> OK

            is WifiState.DfsScan,
            WifiState.StoppedTemporarily -> WARNING

            WifiState.StoppedByPlanning,
            WifiState.Error -> BAD
        }
        // A missing band is reported as UNKNOWN rather than null.
        return EntryImpl(
            apId = info.apId,
            band = info.band ?: WifiInfoModel.Band.UNKNOWN,
            state = info.state,
            expectedStates = EXPECTED_STATES,
            severity = severity
        )
    }

    companion object {
        /**
         * Every entry shares this one list of Started and Starting.
         */
        @JvmField
        val EXPECTED_STATES: List<WifiState> = listOf(WifiState.Started, WifiState.Starting)
    }
}
