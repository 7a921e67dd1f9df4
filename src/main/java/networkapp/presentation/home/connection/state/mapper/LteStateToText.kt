/*
 * Chooses the string resource describing LTE aggregation, showing the disabled text whenever
 * aggregation is off, whatever its state.
 */
package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToText : (LteAggregation) -> Int {
    override fun invoke(lte: LteAggregation): Int {
        return if (lte.isEnabled) {
            // CONNECTING uses the waiting_network text and LOCKED uses pin_locked. Any state value
            // not listed falls back to the disabled text, the same as when aggregation is off.
            when (lte.state) {
                LteAggregation.State.WAITING_RADIO -> R.string.wan_lte_aggregation_state_waiting_radio
                LteAggregation.State.CONNECTING -> R.string.wan_lte_aggregation_state_waiting_network
                LteAggregation.State.STOPPED -> R.string.wan_lte_aggregation_state_stopped
                LteAggregation.State.STARTING -> R.string.wan_lte_aggregation_state_starting
                LteAggregation.State.CONNECTED -> R.string.wan_lte_aggregation_state_connected
                LteAggregation.State.NOT_DETECTED -> R.string.wan_lte_aggregation_state_not_detected
                LteAggregation.State.LOCKED -> R.string.wan_lte_aggregation_state_pin_locked
                LteAggregation.State.NO_SIM -> R.string.wan_lte_aggregation_state_no_sim
                else -> R.string.wan_lte_aggregation_state_disabled
            }
        } else {
            R.string.wan_lte_aggregation_state_disabled
        }
    }
}
