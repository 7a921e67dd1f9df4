/*
 * Maps the domain Wi-Fi state to the diagnostic state shown to the user. A DFS scan becomes an
 * absolute end time, computed the same way as RemainingSecToEndTime, while the stopped states
 * collapse into Starting.
 */
package networkapp.presentation.network.diagnostic.wifi.common.mapper

import java.util.Calendar
import java.util.concurrent.TimeUnit
import networkapp.domain.network.model.WifiState
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

class WifiStateToDiagnosticStateMapper : Function1<WifiState, DiagnosticValue.WifiState.State> {
    override fun invoke(model: WifiState): DiagnosticValue.WifiState.State = when (model) {
        WifiState.Started -> DiagnosticValue.WifiState.State.Active
        is WifiState.DfsScan -> {
            // The end time is fixed from the wall clock when the mapping runs: remainingSec 30
            // gives now plus 30000 ms, and null gives now.
            val now = Calendar.getInstance().time.time
            val remainingSec = model.remainingSec
            DiagnosticValue.WifiState.State.DfsScan(
                if (remainingSec != null) now + TimeUnit.SECONDS.toMillis(remainingSec.toLong()) else now
            )
        }
        WifiState.Starting -> DiagnosticValue.WifiState.State.Starting
        // Every stopped state is shown as starting
        WifiState.Stopped,
        WifiState.Stopping,
        WifiState.StoppedByPlanning,
        WifiState.StoppedByPowerSaving,
        WifiState.StoppedTemporarily -> DiagnosticValue.WifiState.State.Starting

        WifiState.Error -> DiagnosticValue.WifiState.State.Error
    }
}
