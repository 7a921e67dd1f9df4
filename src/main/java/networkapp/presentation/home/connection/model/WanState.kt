/*
 * Groups the WAN link's data: the internet connection's access type and up/down state with its
 * download and upload rates, plus LTE aggregation, which may be null.
 */
package networkapp.presentation.home.connection.model

import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.LteAggregation

data class WanState(
        val connection: Connection,
        val lte: LteAggregation?
) {
    data class Connection(
            val internetState: InternetState,
            val downloadRate: ConnectionRate,
            val uploadRate: ConnectionRate
    ) {

        data class InternetState(val type: Type, val state: State) {

            enum class Type { XDSL, ADSL, VDSL, FTTH, UNKNOWN }

            enum class State { UP, DOWN }
        }
    }
}
