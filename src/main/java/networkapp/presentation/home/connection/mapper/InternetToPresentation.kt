/*
 * Builds the internet state from a main-line status. The media is mapped to a connection type and
 * the state to UP or DOWN, through two mappers kept for the instance's life.
 */
package networkapp.presentation.home.connection.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.connection.model.WanState

class InternetToPresentation : (MainLineConnectionStatus) -> WanState.Connection.InternetState {

    private val connectionTypeMapper = ConnectionTypeToPresentation()
    private val connectionStateMapper = ConnectionStateToPresentation()

    override fun invoke(status: MainLineConnectionStatus): WanState.Connection.InternetState {
        return WanState.Connection.InternetState(
            type = connectionTypeMapper(status.media),
            state = connectionStateMapper(status.state),
        )
    }
}
