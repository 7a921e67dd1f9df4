package networkapp.presentation.home.common.mapper

import networkapp.domain.network.model.LteConnectionStatus
import networkapp.domain.network.model.LteConnectionStatus.ModemState.*
import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.common.model.LteAggregation.State.*

class LteStatusToPresentation : (LteConnectionStatus) -> LteAggregation {
    override fun invoke(lte: LteConnectionStatus): LteAggregation = LteAggregation(
        active = lte.isEnabled,
        state = when (lte.modemState) {
            Unknown -> NOT_DETECTED
            Stopped -> STOPPED
            Starting -> STARTING
            Disabled -> DISABLED
            NoSim -> NO_SIM
            // A SIM that is not ready and a PIN-locked SIM both show as LOCKED.
            NoSimReady -> LOCKED
            SimPinLocked -> LOCKED
            SimOrRadioReady -> WAITING_RADIO
            Registering -> CONNECTING
            Connected -> CONNECTED
        },
        signalStrength = lte.signalStrength
    )
}
