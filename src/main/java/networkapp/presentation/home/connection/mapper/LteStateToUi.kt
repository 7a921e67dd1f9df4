/*
 * Builds the LTE UI state. The text comes from LteStateToText, which reads the enabled flag and
 * the state. The color comes from LteStateToColor, which reads the state alone.
 */
package networkapp.presentation.home.connection.mapper

import networkapp.presentation.home.common.model.LteAggregation
import networkapp.presentation.home.connection.model.WanStateUi

class LteStateToUi :
    (LteAggregation) -> WanStateUi.LteStateUi {

    private val textMapper = LteStateToText()
    private val colorMapper = LteStateToColor()

    override fun invoke(lte: LteAggregation): WanStateUi.LteStateUi {
        return WanStateUi.LteStateUi(
            modemStatus = textMapper(lte),
            textColor = colorMapper(lte.state),
        )
    }
}
