package networkapp.presentation.home.connection.state.model

import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.LteAggregation

/**
 * WAN state: the main line, and the LTE aggregation when the box has one.
 */
data class WanState(
    val connection: Connection,
    val lteAggregation: LteAggregation?,
) {
    data class Connection(
        val internetState: InternetState,
        val downloadRate: ConnectionRate,
        val uploadRate: ConnectionRate,
    ) {
        data class InternetState(val connectionType: Type, val state: State) {
            enum class Type { XDSL, ADSL, VDSL, FTTH, UNKNOWN }

            enum class State { UP, DOWN }
        }
    }
}
