/*
 * Turns a ConnectivitySpeed into the rate row of the WAN screen: a status label and colour from
 * ConnectivitySpeedToStatus, plus the speed text.
 */
package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.common.mapper.ConnectivitySpeedToValueRateUi
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.connection.state.model.WanStateUi

class ConnectivitySpeedToRateUi : (ConnectivitySpeed) -> WanStateUi.RateUi {
    private val speedToUiMapper = ConnectivitySpeedToValueRateUi()
    private val statusMapper = ConnectivitySpeedToStatus()

    override fun invoke(speed: ConnectivitySpeed): WanStateUi.RateUi {
        // The value is the speed_with_unit resource filled with value and unit only when the value
        // mapper sets displayValue; otherwise it is an empty raw string, so value is never null.
        // Inside the let, speed is the mapped value object, not the input.
        return WanStateUi.RateUi(
            status = statusMapper.invoke(speed),
            value = speedToUiMapper.invoke(speed).takeIf { it.displayValue }?.let { speed ->
                ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.speed_with_unit),
                    listOf(speed.value, speed.unit),
                    false
                )
            }
                ?: ParametricStringUi(ParametricStringUi.RawString(""), emptyList(), false)
        )
    }
}
