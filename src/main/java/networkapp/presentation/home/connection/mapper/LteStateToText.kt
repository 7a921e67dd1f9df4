/*
 * Picks the status text for an LTE aggregation. The enabled flag is checked first, and only an
 * enabled aggregation shows text for its detailed state.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToText : (LteAggregation) -> Int {

    override fun invoke(lte: LteAggregation): Int {
        // When isEnabled is false the state is never read, so even a CONNECTED state shows the
        // disabled text.
        return if (lte.isEnabled) {
            // The when has no else, so each new state needs its own text here before the code
            // compiles.
            when (lte.state) {
                LteAggregation.State.STOPPED -> R.string.wan_lte_aggregation_state_stopped
                LteAggregation.State.NOT_DETECTED -> R.string.wan_lte_aggregation_state_not_detected
                LteAggregation.State.STARTING -> R.string.wan_lte_aggregation_state_starting
                // The DISABLED state uses the same text as isEnabled false, so the two look alike
                // on screen.
                LteAggregation.State.DISABLED -> R.string.wan_lte_aggregation_state_disabled
                LteAggregation.State.NO_SIM -> R.string.wan_lte_aggregation_state_no_sim
                // LOCKED maps to the pin-locked text.
                LteAggregation.State.LOCKED -> R.string.wan_lte_aggregation_state_pin_locked
                LteAggregation.State.WAITING_RADIO -> R.string.wan_lte_aggregation_state_waiting_radio
                // CONNECTING uses the waiting-network text.
                LteAggregation.State.CONNECTING -> R.string.wan_lte_aggregation_state_waiting_network
                LteAggregation.State.CONNECTED -> R.string.wan_lte_aggregation_state_connected
            }
        } else {
            R.string.wan_lte_aggregation_state_disabled
        }
    }
}
