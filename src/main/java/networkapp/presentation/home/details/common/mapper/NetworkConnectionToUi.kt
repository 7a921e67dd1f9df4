/*
 * Turns a NetworkConnection into a NetworkConnectionUi for the details screen, taking its label
 * and icon from helper mappers.
 */
package networkapp.presentation.home.details.common.mapper

import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.common.model.NetworkConnectionUi

class NetworkConnectionToUi : (NetworkConnection) -> NetworkConnectionUi {

    private val typeMapper = TypeNameMapper()
    private val iconMapper = IconMapper()
    private val levelMapper = IconLevelMapper()

    /**
     * Only a Wifi connection yields a level, which is its strength's ordinal; any other
     * connection, or a null strength, gives null.
     */
    override fun invoke(connection: NetworkConnection): NetworkConnectionUi =
        NetworkConnectionUi(typeMapper(connection), iconMapper(connection), (connection as? NetworkConnection.Network.Wifi)?.strength?.ordinal)
}
