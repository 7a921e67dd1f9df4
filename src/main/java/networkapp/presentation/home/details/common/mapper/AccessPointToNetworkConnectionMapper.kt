/*
 * Turns a possibly null access point and a connected flag into a NetworkConnection variant chosen
 * by connection type.
 */
package networkapp.presentation.home.details.common.mapper

import networkapp.domain.common.model.AccessPoint
import networkapp.presentation.home.details.common.model.NetworkConnection

class AccessPointToNetworkConnectionMapper : (AccessPoint?, Boolean) -> NetworkConnection {
    override fun invoke(accessPoint: AccessPoint?, isConnected: Boolean): NetworkConnection {

        // A null access point, a null type or an unlisted type all give Unknown, and isConnected
        // is dropped.
        return when (accessPoint?.type) {
            // A null signalStrength becomes DISCONNECTED through StrengthToLevelDomainMapper.
            AccessPoint.ConnectionType.WIFI -> NetworkConnection.Network.Wifi(
                accessPoint?.signalStrength.let(StrengthToLevelDomainMapper),
                isConnected,
            )
            AccessPoint.ConnectionType.ETHERNET -> NetworkConnection.Network.Ethernet(isConnected)
            AccessPoint.ConnectionType.FREEPLUG -> NetworkConnection.Network.Freeplug(isConnected)
            else -> NetworkConnection.Unknown
        }
    }
}
