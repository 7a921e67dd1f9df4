/*
 * Maps a WanState into a WanStateUi made of Android string and theme attribute resource ids. The
 * connection type and the internet up/down state are each translated by when expressions. The LTE
 * aggregation and the download and upload rates are handed to the two delegate mappers, which are
 * created once per instance.
 */
package networkapp.presentation.home.connection.state.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.connection.state.model.WanState
import networkapp.presentation.home.connection.state.model.WanStateUi

class WanStateToUi : (WanState) -> WanStateUi {
    val lteStateMapper = LteStateToUi()
    val rateMapper = ConnectivitySpeedToRateUi()

    override fun invoke(wanState: WanState): WanStateUi {
        val connection = wanState.connection

        // The when is used as a value and has no else branch, so a new connection type will not
        // compile until it gets a string here.
        val type = when (connection.internetState.connectionType) {
            WanState.Connection.InternetState.Type.XDSL -> R.string.wan_connection_type_xdsl
            WanState.Connection.InternetState.Type.ADSL -> R.string.wan_connection_type_adsl
            WanState.Connection.InternetState.Type.VDSL -> R.string.wan_connection_type_vdsl
            WanState.Connection.InternetState.Type.FTTH -> R.string.wan_connection_type_ftth
            WanState.Connection.InternetState.Type.UNKNOWN -> R.string.wan_connection_type_unknown
        }

        // The same state picks three values. UP gives the online text with ok colors, and DOWN
        // gives the offline text with error colors. Both colors are theme attributes, not color
        // resources.
        val internetStateUi = connection.internetState.let { internetState ->
            val text = when (internetState.state) {
                WanState.Connection.InternetState.State.UP -> R.string.is_online
                WanState.Connection.InternetState.State.DOWN,
                -> R.string.is_offline
            }
            val textColor = when (internetState.state) {
                WanState.Connection.InternetState.State.UP -> R.attr.colorOnOk
                WanState.Connection.InternetState.State.DOWN -> R.attr.colorOnError
            }
            val backgroundColor = when (internetState.state) {
                WanState.Connection.InternetState.State.UP -> R.attr.colorOk
                WanState.Connection.InternetState.State.DOWN -> R.attr.colorError
            }

            WanStateUi.InternetStateUi(
                    text = text,
                    labelColorRes = textColor,
                    backgroundColorRes = backgroundColor
            )
        }

        // lteState stays null when the WAN has no LTE aggregation. Both rates use only the instant
        // speed.
        return WanStateUi(
                internetState = internetStateUi,
                connectionType = type,
                lteState = wanState.lteAggregation?.let { lteStateMapper(it) },
                downRate = rateMapper(connection.downloadRate.instantSpeed),
                upRate = rateMapper(connection.uploadRate.instantSpeed)
        )
    }
}
