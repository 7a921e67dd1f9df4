package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToText : (LteAggregation) -> Int {
    override fun invoke(lte: LteAggregation): Int {
        // isEnabled is checked first. A disabled aggregation always reads as disabled, whatever
        // its state.
        return if (lte.isEnabled) {
            // An enabled aggregation in a state not listed below also falls back to the disabled
            // text.
            when (lte.state) {
                LteAggregation.State.WAITING_RADIO_RESSOURCES -> R.string.wan_lte_aggregation_state_waiting_radio
                LteAggregation.State.WAITING_LTE_NETWORK -> R.string.wan_lte_aggregation_state_waiting_network
                LteAggregation.State.STOPPED -> R.string.wan_lte_aggregation_state_stopped
                LteAggregation.State.STARTING -> R.string.wan_lte_aggregation_state_starting
                LteAggregation.State.CONNECTED -> R.string.wan_lte_aggregation_state_connected
                LteAggregation.State.CELLULAR_NOT_DETECTED -> R.string.wan_lte_aggregation_state_not_detected
                LteAggregation.State.ERROR_PIN -> R.string.wan_lte_aggregation_state_pin_locked
                LteAggregation.State.ERROR_SIM -> R.string.wan_lte_aggregation_state_no_sim
                else -> R.string.wan_lte_aggregation_state_disabled
            }
        } else {
            R.string.wan_lte_aggregation_state_disabled
        }
    }
}
