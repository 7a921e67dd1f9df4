/*
 * Combines LteStateToText and LteStateToColor into the UI model for the LTE row.
 */
package networkapp.presentation.home.connection.state.mapper

import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.connection.state.model.WanStateUi

class LteStateToUi : (LteAggregation) -> WanStateUi.LteStateUi {
    private val textMapper = LteStateToText()

    override fun invoke(lte: LteAggregation): WanStateUi.LteStateUi {
        // The colour depends only on the state, so a disabled LTE in CONNECTED state shows the
        // disabled text in colorOk.
        return WanStateUi.LteStateUi(
            modemStatus = textMapper.invoke(lte), textColor = LteStateToColor().invoke(lte.state)
        )
    }
}
