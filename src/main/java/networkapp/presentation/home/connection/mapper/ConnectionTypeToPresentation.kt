package networkapp.presentation.home.connection.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.connection.model.WanState

class ConnectionTypeToPresentation :
    (MainLineConnectionStatus.Media) -> WanState.Connection.InternetState.Type {

    override fun invoke(media: MainLineConnectionStatus.Media): WanState.Connection.InternetState.Type {
        // No else branch: a new Media value will not compile until it is added here. The media
        // this older model has no type for (4G backup, Ethernet) read as UNKNOWN.
        return when (media) {
            MainLineConnectionStatus.Media.VDSL -> WanState.Connection.InternetState.Type.VDSL
            MainLineConnectionStatus.Media.ADSL -> WanState.Connection.InternetState.Type.ADSL
            MainLineConnectionStatus.Media.XDSL -> WanState.Connection.InternetState.Type.XDSL
            MainLineConnectionStatus.Media.FTTH -> WanState.Connection.InternetState.Type.FTTH
            MainLineConnectionStatus.Media.BACKUP_4G,
            MainLineConnectionStatus.Media.ETHERNET,
            MainLineConnectionStatus.Media.UNKNOWN -> WanState.Connection.InternetState.Type.UNKNOWN
        }
    }
}
