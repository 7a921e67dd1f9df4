/*
 * Turns a network home snapshot into the text that describes the Wi-Fi state. It reads the
 * configuration state and the standby change date, then picks one string resource per state. For
 * the started and planning states, a non-null change date selects the "until" string and passes
 * the formatted date as its only argument.
 */
package networkapp.presentation.network.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiState.Disabled
import networkapp.presentation.network.common.model.WifiState.Enabled
import networkapp.presentation.network.home.model.NetworkHome

internal class WifiStateToText(
    context: Context,
) : (NetworkHome) -> ParametricStringUi {

    /**
     * Built once from the context and reused for every date this instance formats.
     */
    private val dateMapper = NextEventDateToString(context)

    override fun invoke(networkHome: NetworkHome): ParametricStringUi {
        val state = networkHome.wifiConfiguration.state
        val changeDate = networkHome.stanbyStatus.stateChangeDate
        // As an expression, this when has to cover every WifiState, so adding a state needs a new
        // branch here.
        return when (state) {
            is Enabled.Started -> if (changeDate == null) {
                ParametricStringUi(StringResource(R.string.network_wifi_state_enabled), emptyList(), false)
            } else {
                ParametricStringUi(StringResource(R.string.network_wifi_state_enabled_until), listOf(dateMapper(changeDate)), false)
            }

            // Both of these states share one text and ignore the change date.
            Disabled.Configuration, Disabled.Temporarily ->
                ParametricStringUi(StringResource(R.string.network_wifi_state_disabled), emptyList(), false)

            Disabled.Planning -> if (changeDate == null) {
                ParametricStringUi(StringResource(R.string.network_wifi_state_paused), emptyList(), false)
            } else {
                ParametricStringUi(StringResource(R.string.network_wifi_state_paused_until), listOf(dateMapper(changeDate)), false)
            }

            Enabled.Starting -> ParametricStringUi(StringResource(R.string.network_wifi_state_starting), emptyList(), false)
            Enabled.Error -> ParametricStringUi(StringResource(R.string.network_wifi_state_error), emptyList(), false)
        }
    }
}
