/*
 * Reduces the API connection state to three domain states: up means connected, training means
 * connecting, and every other state counts as disconnected.
 */
package networkapp.data.home.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionLog
import networkapp.domain.home.model.ConnectionLogEntry

internal class StateToDomain : (ConnectionLog.State) -> ConnectionLogEntry.State {
    override fun invoke(state: ConnectionLog.State): ConnectionLogEntry.State =
        when (state) {
            ConnectionLog.State.up -> ConnectionLogEntry.State.CONNECTED
            ConnectionLog.State.training -> ConnectionLogEntry.State.CONNECTING
            else -> ConnectionLogEntry.State.DISCONNECTED
        }
}
