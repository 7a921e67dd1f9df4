package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

/**
 * Stopped and error states use the error colour, and transitional states use the warning colour.
 * Only CONNECTED uses colorOk, and unlisted states default to error.
 */
class LteStateToColor : (LteAggregation.State) -> Int {
    override fun invoke(state: LteAggregation.State): Int {
        return when (state) {
            LteAggregation.State.STOPPED,
            LteAggregation.State.ERROR_SIM,
            LteAggregation.State.ERROR_PIN -> R.attr.colorError
            LteAggregation.State.WAITING_RADIO_RESSOURCES,
            LteAggregation.State.WAITING_LTE_NETWORK,
            LteAggregation.State.CELLULAR_NOT_DETECTED,
            LteAggregation.State.STARTING -> R.attr.colorWarning
            LteAggregation.State.CONNECTED -> R.attr.colorOk
            else -> R.attr.colorError
        }
    }
}
