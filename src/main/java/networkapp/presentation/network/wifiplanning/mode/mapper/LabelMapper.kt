/*
 * Picks the string resource shown as the label of a standby mode choice, which depends on both the
 * box type and the mode.
 */
package networkapp.presentation.network.wifiplanning.mode.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.common.model.StandbyBoxType
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType.StandBy

class LabelMapper(val boxType: StandbyBoxType) : (StandBy.Mode) -> Int {

    @StringRes
    override fun invoke(mode: StandBy.Mode): Int {
        // Both whens are expressions without else, so a new box type or mode will not compile
        // until it gets a string here; for example, V8 with WIFI gives the wifi_eco_pop string.
        return when (boxType) {
            StandbyBoxType.V8 -> when (mode) {
                StandBy.Mode.SUSPEND -> R.string.standby_mode_picker_choice_suspend_eco_pop
                StandBy.Mode.WIFI -> R.string.standby_mode_picker_choice_wifi_eco_pop
            }

            StandbyBoxType.V9 -> when (mode) {
                StandBy.Mode.SUSPEND -> R.string.standby_mode_picker_choice_suspend_eco
                StandBy.Mode.WIFI -> R.string.standby_mode_picker_choice_wifi_eco
            }
        }
    }
}
