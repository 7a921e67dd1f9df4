/*
 * Turns a WanState into the screen model. It gives a string for the connection type, the online or
 * offline text with its paired colors, and the LTE UI state when LTE is present. The down and up
 * rates come from the instant speeds.
 */
package networkapp.presentation.home.connection.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.connection.model.WanState
import networkapp.presentation.home.connection.model.WanStateUi

class WanStateToUi : (WanState) -> WanStateUi {

    private val lteStateMapper = LteStateToUi()
    private val rateMapper = ConnectivitySpeedToRateUi()

    override fun invoke(wanState: WanState): WanStateUi {
        val connection = wanState.connection
        val internetState = connection.internetState

        return WanStateUi(
            connectionType = when (internetState.type) {
                WanState.Connection.InternetState.Type.XDSL -> R.string.wan_connection_type_xdsl
                WanState.Connection.InternetState.Type.VDSL -> R.string.wan_connection_type_vdsl
                WanState.Connection.InternetState.Type.ADSL -> R.string.wan_connection_type_adsl
                WanState.Connection.InternetState.Type.FTTH -> R.string.wan_connection_type_ftth
                WanState.Connection.InternetState.Type.UNKNOWN -> R.string.wan_connection_type_unknown
            },
            internetState = WanStateUi.InternetStateUi(
                text = InternetConnectionToText()(internetState.state),
                labelColorRes = when (internetState.state) {
                    WanState.Connection.InternetState.State.UP -> R.attr.colorOnOk
                    WanState.Connection.InternetState.State.DOWN -> R.attr.colorOnError
                },
                backgroundColorRes = when (internetState.state) {
                    WanState.Connection.InternetState.State.UP -> R.attr.colorOk
                    WanState.Connection.InternetState.State.DOWN -> R.attr.colorError
                },
            ),
            lteState = wanState.lte?.let(lteStateMapper),
            downRate = rateMapper.invoke(connection.downloadRate.instantSpeed),
            upRate = rateMapper.invoke(connection.uploadRate.instantSpeed)
        )
    }
}
