package networkapp.presentation.home.home.mappers

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.common.model.ConnectionState

/**
 * UP and DOWN keep their value; the going and unknown states give UNKNOWN.
 */
class ConnectionStateToUiMapper : (MainLineConnectionStatus.State) -> ConnectionState {
    override fun invoke(state: MainLineConnectionStatus.State): ConnectionState = when (state) {
        MainLineConnectionStatus.State.UP -> ConnectionState.UP
        MainLineConnectionStatus.State.DOWN -> ConnectionState.DOWN
        else -> ConnectionState.UNKNOWN
    }
}
