/*
 * Turns a running DFS scan into a countdown message built from the seconds left until its end date
 * and two string resources.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DiagnosticCardCountDownMapper : (DiagnosticValue.WifiState.State.DfsScan) -> CountDownMessage {
    override fun invoke(state: DiagnosticValue.WifiState.State.DfsScan): CountDownMessage {
        // Milliseconds left until endDate, truncated to whole seconds: 90,900 ms ahead gives 90,
        // and an end date already passed gives zero or less.
        val endScanInSeconds =
            TimeUnit.MILLISECONDS.toSeconds(state.endDate - Calendar.getInstance().time.time)
        return CountDownMessage(
            R.string.diagnostic_card_dfs_remaining_scan,
            endScanInSeconds.toInt(),
            R.string.diagnostic_card_dfs_end_scan
        )
    }
}
