/*
 * Converts the presentation planning type into the domain standby mode. Wi-Fi-only and standby in
 * Wi-Fi mode both give WIFI_OFF, so the domain value alone cannot tell those two apart. Only
 * standby in suspend mode gives SUSPEND.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

object PlanningTypeToDomain : (WifiPlanning.PlanningType) -> StandbyPlanningMode {
    override operator fun invoke(type: WifiPlanning.PlanningType): StandbyPlanningMode = when (type) {
        WifiPlanning.PlanningType.WifiOnly -> StandbyPlanningMode.WIFI_OFF
        is WifiPlanning.PlanningType.StandBy -> when (type.mode) {
            WifiPlanning.PlanningType.StandBy.Mode.SUSPEND -> StandbyPlanningMode.SUSPEND
            WifiPlanning.PlanningType.StandBy.Mode.WIFI -> StandbyPlanningMode.WIFI_OFF
        }
    }
}
