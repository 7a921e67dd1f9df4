/*
 * Turns a ConnectionRate into display values by running its instant and max speeds separately
 * through one speed mapper.
 */
package networkapp.presentation.home.rate.mapper

import networkapp.presentation.common.mapper.ConnectivitySpeedToValueRateUi
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.rate.model.ConnectionRatesValueUi

class ConnectionWanRateToUi : Function1<ConnectionRate, ConnectionRatesValueUi> {
    /**
     * One instance is reused for both fields, and it is publicly readable.
     */
    val speedMapper = ConnectivitySpeedToValueRateUi()

    override fun invoke(rate: ConnectionRate): ConnectionRatesValueUi {
        return ConnectionRatesValueUi(
            instant = speedMapper.invoke(rate.instantSpeed),
            max = speedMapper.invoke(rate.maxSpeed)
        )
    }
}
