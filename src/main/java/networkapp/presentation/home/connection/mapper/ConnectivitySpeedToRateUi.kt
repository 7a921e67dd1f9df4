/*
 * Converts a connectivity speed into the rate shown on screen, pairing a status from
 * ConnectivitySpeedToStatus with a formatted value.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.common.mapper.ConnectivitySpeedToValueRateUi
import networkapp.presentation.common.model.ConnectivitySpeed
import networkapp.presentation.home.connection.model.WanStateUi

internal class ConnectivitySpeedToRateUi : (ConnectivitySpeed) -> WanStateUi.RateUi {
    private val speedToUiMapper = ConnectivitySpeedToValueRateUi()
    private val statusMapper = ConnectivitySpeedToStatus()

    override fun invoke(speed: ConnectivitySpeed): WanStateUi.RateUi {
        // The rate is kept only when its displayValue flag is set; otherwise it becomes null and
        // the empty branch is taken.
        val rate = speedToUiMapper.invoke(speed).takeIf { it.displayValue }

        val value = if (rate != null) {
            // The value and unit fill the parameters of speed_with_unit in that order.
            ParametricStringUi(
                stringRes = ParametricStringUi.StringResource(R.string.speed_with_unit),
                parameters = listOf(rate.value, rate.unit),
            )
        } else {
            // With no displayable rate the text is an empty raw string, while the status is still
            // computed from the same speed.
            ParametricStringUi(
                stringRes = ParametricStringUi.RawString(""),
                emptyList()
            )
        }

        return WanStateUi.RateUi(
            status = statusMapper.invoke(speed),
            value = value,
        )
    }
}
