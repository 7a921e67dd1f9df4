/*
 * Picks the drawable shown for a planning type: the Wi-Fi planning image for Wi-Fi-only and the
 * standby image for any standby mode.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import fr.evlevel.network.R.drawable
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class ImageMapper : (WifiPlanning.PlanningType) -> Int {
    override operator fun invoke(type: WifiPlanning.PlanningType): Int = when (type) {
        WifiPlanning.PlanningType.WifiOnly -> drawable.img_wifi_planning
        is WifiPlanning.PlanningType.StandBy -> drawable.img_standby_planning
    }
}
