/*
 * Converts the box's LTE aggregation info into the domain LTE connection status. The enabled flag
 * and the radio signal level pass through unchanged, and the modem state is translated between the
 * two enums, with each source value matched to the domain value of the same meaning.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LteAggregationInfo
import networkapp.domain.network.model.LteConnectionStatus

/**
 * Covert [LteAggregationInfo] to [LteConnectionStatus].
 */
class LteConfigurationToDomain : (LteAggregationInfo) -> LteConnectionStatus {
    override fun invoke(data: LteAggregationInfo) = LteConnectionStatus(
        isEnabled = data.enabled,
        modemState = when (data.state) {
            LteAggregationInfo.State.not_detected -> LteConnectionStatus.ModemState.NOT_DETECTED
            LteAggregationInfo.State.disabled -> LteConnectionStatus.ModemState.DISABLED
            LteAggregationInfo.State.starting -> LteConnectionStatus.ModemState.STARTING
            LteAggregationInfo.State.no_sim -> LteConnectionStatus.ModemState.NO_SIM
            LteAggregationInfo.State.pin_locked -> LteConnectionStatus.ModemState.PIN_LOCKED
            LteAggregationInfo.State.puk_locked -> LteConnectionStatus.ModemState.PUK_LOCKED
            LteAggregationInfo.State.waiting_radio -> LteConnectionStatus.ModemState.WAITING_RADIO
            LteAggregationInfo.State.waiting_network -> LteConnectionStatus.ModemState.WAITING_NETWORK
            LteAggregationInfo.State.connected -> LteConnectionStatus.ModemState.CONNECTED
            LteAggregationInfo.State.stopped -> LteConnectionStatus.ModemState.STOPPED
        },
        signalStrength = data.radio.signalLevel,
    )
}
