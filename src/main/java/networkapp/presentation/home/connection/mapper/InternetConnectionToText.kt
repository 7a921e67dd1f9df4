/*
 * Maps the presentation internet state to its online or offline string resource, one branch per
 * enum value.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.connection.model.WanState

class InternetConnectionToText : (WanState.Connection.InternetState.State) -> Int {
    override fun invoke(state: WanState.Connection.InternetState.State): Int {
        // The when has no else, so a new state will not compile until it gets a text here.
        return when (state) {
            WanState.Connection.InternetState.State.UP -> R.string.is_online
            WanState.Connection.InternetState.State.DOWN -> R.string.is_offline
        }
    }
}
