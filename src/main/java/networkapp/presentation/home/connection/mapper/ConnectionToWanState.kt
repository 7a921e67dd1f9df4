/*
 * Turns a domain connection status into a WanState. The main line is mapped through
 * ConnectionToPresentation, and the LTE part is mapped only when present, so it stays null
 * otherwise.
 */
package networkapp.presentation.home.connection.mapper

import networkapp.domain.network.model.ConnectionStatus
import networkapp.presentation.home.common.mapper.LteStatusToPresentation
import networkapp.presentation.home.connection.model.WanState

class ConnectionToWanState : (ConnectionStatus) -> WanState {
    private val connectionMapper = ConnectionToPresentation()
    private val lteMapper = LteStatusToPresentation()

    override fun invoke(connection: ConnectionStatus): WanState {
        return WanState(
            connection = connectionMapper(connection.main),
            lte = connection.lte?.let(lteMapper),
        )
    }
}
