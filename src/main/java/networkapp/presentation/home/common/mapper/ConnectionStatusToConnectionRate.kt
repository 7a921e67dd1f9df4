/*
 * Converts a main-line connection rate into presentation speeds by passing its bits-per-second
 * values through one shared speed mapper.
 */
package networkapp.presentation.home.common.mapper

import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.common.mapper.BitsPerSecondToConnectivitySpeed
import networkapp.presentation.home.common.model.ConnectionRate

class ConnectionStatusToConnectionRate : (MainLineConnectionStatus.Rate) -> ConnectionRate {

    private val connectivitySpeedMapper = BitsPerSecondToConnectivitySpeed

    /**
     * The instant speed is always converted, but a null max stays null and is not converted.
     */
    override fun invoke(rate: MainLineConnectionStatus.Rate): ConnectionRate = ConnectionRate(
        instantSpeed = connectivitySpeedMapper(rate.instant),
        maxSpeed = rate.max?.let { connectivitySpeedMapper(it) }
    )
}
