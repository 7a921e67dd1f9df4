/*
 * Picks a background theme attribute for a radio state: ok for Active, warning for scanning,
 * starting or a temporary stop, error for Stopped or Error, and ok background for planned or
 * power-saving stops.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioConfiguration

class StateToBgColor : (RadioConfiguration.State) -> Int {
    override fun invoke(state: RadioConfiguration.State): Int = when (state) {
        // The result is an attribute id rather than a color, so it must be resolved against the
        // current theme.
        RadioConfiguration.State.Active -> R.attr.colorOk
        is RadioConfiguration.State.Scanning,
        RadioConfiguration.State.Starting,
        RadioConfiguration.State.StoppedTemporarily,
        -> R.attr.colorWarning
        RadioConfiguration.State.Stopped,
        RadioConfiguration.State.Error,
        -> R.attr.colorError
        RadioConfiguration.State.StoppedByPlanning,
        RadioConfiguration.State.StoppedByPowerSaving,
        -> R.attr.colorOkBackground
    }
}
