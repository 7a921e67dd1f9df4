package networkapp.presentation.home.connection.state.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.connection.state.model.WanState

class InternetToPresentation : (MainLineConnectionStatus) -> WanState.Connection.InternetState {
    override fun invoke(status: MainLineConnectionStatus): WanState.Connection.InternetState {
        return WanState.Connection.InternetState(
            connectionType = ConnectionTypeToPresentation().invoke(status.media),
            state = when (status.state) {
                // This applies the same rule as ConnectionStateToPresentation: UP is UP, anything
                // else is DOWN. Keep the two in step.
                MainLineConnectionStatus.State.UP -> WanState.Connection.InternetState.State.UP
                else -> WanState.Connection.InternetState.State.DOWN
            }
        )
    }
}
