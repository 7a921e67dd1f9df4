/*
 * Builds the full WanState from a domain ConnectionStatus: the main line always goes through
 * ConnectionToPresentation, while lteAggregation stays null when the status has no LTE part.
 */
package networkapp.presentation.home.connection.state.mapper

import networkapp.domain.network.model.ConnectionStatus
import networkapp.presentation.home.common.mapper.LteStatusToPresentation
import networkapp.presentation.home.connection.state.model.WanState

class ConnectionToWanState : (ConnectionStatus) -> WanState {
    val connectionMapper = ConnectionToPresentation()
    val lteMapper = LteStatusToPresentation()

    override fun invoke(connection: ConnectionStatus): WanState {
        return WanState(
            connection = connectionMapper.invoke(connection.main),
            lteAggregation = connection.lte?.let { lteMapper.invoke(it) }
        )
    }
}
