/*
 * Chooses a color attribute for each LTE aggregation state. STOPPED, NO_SIM, LOCKED and DISABLED
 * get the error color, and the in-progress states get the warning color. Only CONNECTED gets OK.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.common.model.LteAggregation

class LteStateToColor :
    (LteAggregation.State) -> Int {

    override fun invoke(state: LteAggregation.State): Int {
        return when (state) {
            LteAggregation.State.STOPPED,
            LteAggregation.State.NO_SIM,
            LteAggregation.State.LOCKED,
            LteAggregation.State.DISABLED, ->
                R.attr.colorError

            // NOT_DETECTED is grouped with the in-progress states, so it shows a warning rather
            // than an error.
            LteAggregation.State.NOT_DETECTED,
            LteAggregation.State.STARTING,
            LteAggregation.State.WAITING_RADIO,
            LteAggregation.State.CONNECTING,
                ->
                R.attr.colorWarning

            LteAggregation.State.CONNECTED ->
                R.attr.colorOk
        }
    }
}
