/*
 * Maps an LTE aggregation state to a theme colour attribute: error for stopped, no SIM or locked,
 * warning for the states still in progress, and ok only when connected.
 */
package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToColor : (LteAggregation.State) -> Int {
    override fun invoke(state: LteAggregation.State): Int {
        // Any other state value also gets colorError.
        return when (state) {
            LteAggregation.State.STOPPED,
            LteAggregation.State.NO_SIM,
            LteAggregation.State.LOCKED -> R.attr.colorError
            LteAggregation.State.WAITING_RADIO,
            LteAggregation.State.CONNECTING,
            LteAggregation.State.NOT_DETECTED,
            LteAggregation.State.STARTING -> R.attr.colorWarning
            LteAggregation.State.CONNECTED -> R.attr.colorOk
            else -> R.attr.colorError
        }
    }
}
