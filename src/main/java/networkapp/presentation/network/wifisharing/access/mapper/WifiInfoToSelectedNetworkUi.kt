/*
 * Builds a countdown message for a running DFS scan from its end date, with one string resource
 * for the remaining time and another for the end.
 */
package networkapp.presentation.network.wifisharing.access.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.network.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticValue

class WifiInfoToSelectedNetworkUi : (DiagnosticValue.WifiState.State.DfsScan) -> CountDownMessage {
    override fun invoke(state: DiagnosticValue.WifiState.State.DfsScan) =
        CountDownMessage(
            message = R.string.diagnostic_card_dfs_remaining_scan,
            remainingTimeInSec = TimeUnit.MILLISECONDS.toSeconds(
                state.endDate - Calendar.getInstance().time.time
            ).toInt(),
            endMessage = R.string.diagnostic_card_dfs_end_scan
        )
}
