/*
 * Picks the string resource used as the image's content description, one for Wi-Fi-only planning
 * and one for standby planning whatever its mode.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import fr.evlevel.network.R.string
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class ImageDescriptionMapper : (WifiPlanning.PlanningType) -> Int {
    override operator fun invoke(type: WifiPlanning.PlanningType): Int = when (type) {
        WifiPlanning.PlanningType.WifiOnly -> string.wifi_planning_content_description
        is WifiPlanning.PlanningType.StandBy -> string.standby_planning_content_description
    }
}
