package networkapp.presentation.home.connection.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.connection.model.WanState

class ConnectionStateToPresentation :
    (MainLineConnectionStatus.State) -> WanState.Connection.InternetState.State {

    override fun invoke(state: MainLineConnectionStatus.State): WanState.Connection.InternetState.State {
        return when (state) {
            // A line in the transitional GOING_UP state already reads as UP.
            MainLineConnectionStatus.State.UP, MainLineConnectionStatus.State.GOING_UP ->
                WanState.Connection.InternetState.State.UP

            // Every other state, including GOING_DOWN and UNKNOWN, reads as DOWN. The when
            // has no else, so a new domain state will not compile until it is placed here.
            MainLineConnectionStatus.State.DOWN,
            MainLineConnectionStatus.State.GOING_DOWN,
            MainLineConnectionStatus.State.UNKNOWN,
                ->
                WanState.Connection.InternetState.State.DOWN
        }
    }
}
