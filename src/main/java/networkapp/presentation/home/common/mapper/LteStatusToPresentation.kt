/*
 * Builds the LTE presentation model by copying the enabled flag and signal strength unchanged and
 * converting the modem state with a new LteStateToPresentation on each call.
 */
package networkapp.presentation.home.common.mapper

import networkapp.domain.network.model.LteConnectionStatus
import networkapp.presentation.home.common.model.LteAggregation

class LteStatusToPresentation : (LteConnectionStatus) -> LteAggregation {
    override fun invoke(lte: LteConnectionStatus): LteAggregation = LteAggregation(
        isEnabled = lte.isEnabled,
        state = LteStateToPresentation()(lte.modemState),
        signalStrength = lte.signalStrength
    )
}
