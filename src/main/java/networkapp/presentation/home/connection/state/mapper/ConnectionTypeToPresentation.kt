/*
 * Maps the domain connection media to the presentation internet type: ADSL, VDSL, XDSL and FTTH
 * map to their namesakes, and any other media value becomes UNKNOWN.
 */
package networkapp.presentation.home.connection.state.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.connection.state.model.WanState

class ConnectionTypeToPresentation : (MainLineConnectionStatus.Media) -> WanState.Connection.InternetState.Type {
    override fun invoke(media: MainLineConnectionStatus.Media): WanState.Connection.InternetState.Type {
        // Because of the else branch, this still compiles if Media gains members, and those new
        // values show as UNKNOWN.
        return when (media) {
            MainLineConnectionStatus.Media.ADSL -> WanState.Connection.InternetState.Type.ADSL
            MainLineConnectionStatus.Media.VDSL -> WanState.Connection.InternetState.Type.VDSL
            MainLineConnectionStatus.Media.XDSL -> WanState.Connection.InternetState.Type.XDSL
            MainLineConnectionStatus.Media.FTTH -> WanState.Connection.InternetState.Type.FTTH
            else -> WanState.Connection.InternetState.Type.UNKNOWN
        }
    }
}
