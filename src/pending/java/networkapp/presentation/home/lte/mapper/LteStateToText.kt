package networkapp.presentation.home.lte.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.common.model.LteState

class LteStateToText : Function1<LteAggregation, Int> {
    override fun invoke(lte: LteAggregation): Int {
        // A disabled modem shows as disabled whatever state it reports.
        if (!lte.isEnabled) {
            return R.string.wan_lte_modem_state_disabled
        }
        // This when has no else branch, so a new LteState fails compilation until it is given a
        // string.
        return when (lte.state) {
            LteState.stopped -> R.string.wan_lte_modem_state_stopped
            LteState.notDetected -> R.string.wan_lte_modem_state_not_detected
            LteState.starting -> R.string.wan_lte_modem_state_starting
            // off shares its text with the disabled case.
            LteState.off -> R.string.wan_lte_modem_state_disabled
            LteState.noSim -> R.string.wan_lte_modem_state_no_sim
            LteState.pinLocked -> R.string.wan_lte_modem_state_pin_locked
            LteState.waitingRadio -> R.string.wan_lte_modem_state_waiting_radio
            LteState.waitingNetwork -> R.string.wan_lte_modem_state_waiting_network
            LteState.connected -> R.string.wan_lte_modem_state_connected
        }
    }
}
