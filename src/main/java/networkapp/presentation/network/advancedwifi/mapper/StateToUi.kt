/*
 * Picks the string resource that names a radio's state on the advanced Wi-Fi screen.
 */
package networkapp.presentation.network.advancedwifi.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioConfiguration

class StateToUi : (RadioConfiguration.State) -> Int {
    override fun invoke(state: RadioConfiguration.State): Int {
        return when (state) {
            is RadioConfiguration.State.Scanning, RadioConfiguration.State.Starting -> R.string.advanced_wifi_state_starting
            RadioConfiguration.State.Active -> R.string.advanced_wifi_state_active
            RadioConfiguration.State.Stopped -> R.string.advanced_wifi_state_stopped
            RadioConfiguration.State.Error -> R.string.advanced_wifi_state_error
            // The three kinds of stop are not told apart here. Each shows the same stopped label
            // as a plain stop.
            RadioConfiguration.State.StoppedByPlanning,
            RadioConfiguration.State.StoppedByPowerSaving,
            RadioConfiguration.State.StoppedTemporarily -> R.string.advanced_wifi_state_stopped
        }
    }
}
