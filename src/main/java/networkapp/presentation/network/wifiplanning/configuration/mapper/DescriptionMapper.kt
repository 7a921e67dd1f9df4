/*
 * Picks the string resource for the help message of a planning type: one text for Wi-Fi-only
 * planning and another for any standby mode.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import fr.evlevel.network.R.string
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class DescriptionMapper : (WifiPlanning.PlanningType) -> Int {
    override operator fun invoke(type: WifiPlanning.PlanningType): Int = when (type) {
        WifiPlanning.PlanningType.WifiOnly -> string.wifi_planning_help_message
        is WifiPlanning.PlanningType.StandBy -> string.standby_planning_help_message
    }
}
