package networkapp.domain.network.mapper

import networkapp.domain.network.model.DiagnosticResult.Severity.BAD
import networkapp.domain.network.model.DiagnosticResult.Severity.OK
import networkapp.domain.network.model.DiagnosticResult.Severity.WARNING
import networkapp.domain.network.model.DiagnosticResult.WifiCardsStatus.EntryImpl
import networkapp.domain.network.model.WifiInfoModel
import networkapp.domain.network.model.WifiState

class DiagnosticCardEntryMapper : (WifiInfoModel) -> EntryImpl {
    override fun invoke(info: WifiInfoModel): EntryImpl {
        // This when must cover every WifiState, so a new state fails to compile until it is
        // classified here. Stopped and power-saving stops still count as OK.
        val (severity, deactivated) = when (info.state) {
            WifiState.Started,
            WifiState.Starting,
            WifiState.Stopping,
            WifiState.Stopped,
            WifiState.StoppedByPowerSaving -> OK to false

            is WifiState.DfsScan,
            WifiState.StoppedTemporarily -> WARNING to false

            // Only these states mark the entry deactivated.
            WifiState.StoppedByPlanning,
            WifiState.Error -> BAD to true
        }
        return EntryImpl(
            apId = info.apId,
            band = info.band,
            state = info.state,
            expectedState = EXPECTED_STATES,
            severity = severity,
            deactivated = deactivated
        )
    }

    companion object {
        /**
         * One shared list is passed to every entry: a card is expected to be Started or Starting.
         */
        @JvmField
        val EXPECTED_STATES: List<WifiState> = listOf(WifiState.Started, WifiState.Starting)
    }
}
