/*
 * Picks the string resource shown for a radio state. Scanning and Starting share the starting
 * text, so a DFS scan reads as starting, while every other state has its own string.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioConfiguration

class StateToText : (RadioConfiguration.State) -> Int {
    override fun invoke(state: RadioConfiguration.State): Int = when (state) {
        // The when has no else branch, so a new state must be given a text here before the code
        // compiles again.
        RadioConfiguration.State.Active -> R.string.advanced_wifi_state_active
        is RadioConfiguration.State.Scanning,
        RadioConfiguration.State.Starting,
        -> R.string.advanced_wifi_state_starting
        RadioConfiguration.State.Stopped -> R.string.advanced_wifi_state_stopped
        RadioConfiguration.State.StoppedByPlanning -> R.string.advanced_wifi_state_stopped_planning
        RadioConfiguration.State.StoppedByPowerSaving -> R.string.advanced_wifi_state_stopped_eco
        RadioConfiguration.State.StoppedTemporarily -> R.string.advanced_wifi_state_stopped_temporarily
        RadioConfiguration.State.Error -> R.string.advanced_wifi_state_error
    }
}
