/*
 * Converts a domain modem state into the state used for LTE aggregation. Most values map one to
 * one, but the two locked states merge and waiting for the network is relabelled.
 */
package networkapp.presentation.home.common.mapper

import networkapp.domain.network.model.LteConnectionStatus
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToPresentation : (LteConnectionStatus.ModemState) -> LteAggregation.State {

    /**
     * There is no else branch, so a new ModemState value stops compilation until it is mapped
     * here.
     */
    override fun invoke(state: LteConnectionStatus.ModemState): LteAggregation.State = when (state) {
        LteConnectionStatus.ModemState.STOPPED -> LteAggregation.State.STOPPED
        LteConnectionStatus.ModemState.NOT_DETECTED -> LteAggregation.State.NOT_DETECTED
        LteConnectionStatus.ModemState.STARTING -> LteAggregation.State.STARTING
        LteConnectionStatus.ModemState.DISABLED -> LteAggregation.State.DISABLED
        LteConnectionStatus.ModemState.NO_SIM -> LteAggregation.State.NO_SIM
        // PIN_LOCKED and PUK_LOCKED both become LOCKED, so the presentation cannot tell them apart.
        LteConnectionStatus.ModemState.PIN_LOCKED,
        LteConnectionStatus.ModemState.PUK_LOCKED,
        -> LteAggregation.State.LOCKED
        LteConnectionStatus.ModemState.WAITING_RADIO -> LteAggregation.State.WAITING_RADIO
        // Waiting for the network is shown as connecting.
        LteConnectionStatus.ModemState.WAITING_NETWORK -> LteAggregation.State.CONNECTING
        LteConnectionStatus.ModemState.CONNECTED -> LteAggregation.State.CONNECTED
    }
}
