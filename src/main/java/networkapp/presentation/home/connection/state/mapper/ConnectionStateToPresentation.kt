package networkapp.presentation.home.connection.state.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.connection.state.model.WanState

/**
 * UP is UP. DOWN and every other state map to DOWN, including any values added to
 * the domain enum later.
 */
class ConnectionStateToPresentation : (MainLineConnectionStatus.State) -> WanState.Connection.InternetState.State {
    override fun invoke(state: MainLineConnectionStatus.State): WanState.Connection.InternetState.State {
        return when (state) {
            MainLineConnectionStatus.State.DOWN -> WanState.Connection.InternetState.State.DOWN
            MainLineConnectionStatus.State.UP -> WanState.Connection.InternetState.State.UP
            else -> WanState.Connection.InternetState.State.DOWN
        }
    }
}
