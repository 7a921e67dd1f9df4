/*
 * Translates the LTE modem state from the API's aggregation info into the domain's ModemState,
 * one-to-one for each of the ten states.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LteAggregationInfo
import networkapp.domain.network.model.LteConnectionStatus
import networkapp.domain.network.model.LteConnectionStatus.ModemState.*

object LteModemStateToDomain : (@JvmSuppressWildcards LteAggregationInfo.State) -> LteConnectionStatus.ModemState {
    override fun invoke(
        data: LteAggregationInfo.State
    ): LteConnectionStatus.ModemState {
        // The when has no else branch, so it must name every API state, and a state added to that
        // enum stops this from compiling until it is mapped here.
        return when (data) {
            LteAggregationInfo.State.stopped -> STOPPED
            LteAggregationInfo.State.not_detected -> NOT_DETECTED
            LteAggregationInfo.State.starting -> STARTING
            LteAggregationInfo.State.disabled -> DISABLED
            LteAggregationInfo.State.no_sim -> NO_SIM
            LteAggregationInfo.State.pin_locked -> PIN_LOCKED
            LteAggregationInfo.State.puk_locked -> PUK_LOCKED
            LteAggregationInfo.State.waiting_radio -> WAITING_RADIO
            LteAggregationInfo.State.waiting_network -> WAITING_NETWORK
            LteAggregationInfo.State.connected -> CONNECTED
        }
    }
}
