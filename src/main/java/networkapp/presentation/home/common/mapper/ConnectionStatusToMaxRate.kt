/*
 * Turns a line's connection status into a pair of maximum upload and download speeds. Both
 * directions pass through one shared WanRateToConnectivitySpeed mapper.
 */
package networkapp.presentation.home.common.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.home.common.model.ConnectionMaxRate

class ConnectionStatusToMaxRate : (MainLineConnectionStatus) -> ConnectionMaxRate {

    private val connectivitySpeedMapper = WanRateToConnectivitySpeed()

    /**
     * A missing max is read as 0.0, which comes out as 0 in Mb/s rather than as a null speed.
     */
    override fun invoke(connectionStatus: MainLineConnectionStatus) = ConnectionMaxRate(
        upload = connectivitySpeedMapper(connectionStatus.uploadRate.max ?: 0.0),
        download = connectivitySpeedMapper(connectionStatus.downloadRate.max ?: 0.0)
    )
}
