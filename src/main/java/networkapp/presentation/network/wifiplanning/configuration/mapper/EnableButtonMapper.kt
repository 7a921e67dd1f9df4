/*
 * Picks the string resource for the enable button label, with one label for Wi-Fi-only planning
 * and another shared by every standby mode.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import fr.evlevel.network.R.string
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class EnableButtonMapper : (WifiPlanning.PlanningType) -> Int {
    override operator fun invoke(type: WifiPlanning.PlanningType): Int = when (type) {
        WifiPlanning.PlanningType.WifiOnly -> string.wifi_planning_enable
        is WifiPlanning.PlanningType.StandBy -> string.standby_planning_enable
    }
}
