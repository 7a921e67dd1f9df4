/*
 * Maps an LTE aggregation to a string resource id for the modem state. The enabled flag is checked
 * first and overrides any state. Only when LTE is enabled does the state choose the text.
 */
package networkapp.presentation.home.lte.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToText : Function1<LteAggregation, Int> {
    override fun invoke(lte: LteAggregation): Int {
        // For example, isEnabled false with state CONNECTED gives the disabled text, not the
        // connected one.
        if (!lte.isEnabled) {
            return R.string.wan_lte_modem_state_disabled
        }
        // Used as an expression, this when must cover every State, so adding a state without a
        // branch here fails to compile.
        return when (lte.state) {
            LteAggregation.State.STOPPED -> R.string.wan_lte_modem_state_stopped
            LteAggregation.State.NOT_DETECTED -> R.string.wan_lte_modem_state_not_detected
            LteAggregation.State.STARTING -> R.string.wan_lte_modem_state_starting
            // DISABLED shares its text with the disabled case.
            LteAggregation.State.DISABLED -> R.string.wan_lte_modem_state_disabled
            LteAggregation.State.NO_SIM -> R.string.wan_lte_modem_state_no_sim
            LteAggregation.State.LOCKED -> R.string.wan_lte_modem_state_pin_locked
            LteAggregation.State.WAITING_RADIO -> R.string.wan_lte_modem_state_waiting_radio
            LteAggregation.State.CONNECTING -> R.string.wan_lte_modem_state_waiting_network
            LteAggregation.State.CONNECTED -> R.string.wan_lte_modem_state_connected
        }
    }
}
