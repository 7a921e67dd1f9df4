/*
 * Picks a foreground theme attribute for a radio state, using the same grouping as StateToBgColor
 * so each text color sits on its matching background.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioConfiguration

class StateToFgColor : (RadioConfiguration.State) -> Int {
    override fun invoke(state: RadioConfiguration.State): Int = when (state) {
        // The result is an attribute id rather than a color, so it must be resolved against the
        // current theme.
        RadioConfiguration.State.Active -> R.attr.colorOnOk
        is RadioConfiguration.State.Scanning,
        RadioConfiguration.State.Starting,
        RadioConfiguration.State.StoppedTemporarily,
        -> R.attr.colorOnWarning
        RadioConfiguration.State.Stopped,
        RadioConfiguration.State.Error,
        -> R.attr.colorOnError
        RadioConfiguration.State.StoppedByPlanning,
        RadioConfiguration.State.StoppedByPowerSaving,
        -> R.attr.colorOnOkBackground
    }
}
