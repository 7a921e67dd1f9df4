/*
 * Converts a domain standby mode back into a presentation standby mode, SUSPEND to suspend and
 * WIFI_OFF to Wi-Fi, so the result is always a standby mode and never Wi-Fi-only.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class StandbyPlanningModeToPresentation : (StandbyPlanningMode) -> WifiPlanning.PlanningType.StandBy.Mode {
    override operator fun invoke(mode: StandbyPlanningMode): WifiPlanning.PlanningType.StandBy.Mode = when (mode) {
        StandbyPlanningMode.SUSPEND -> WifiPlanning.PlanningType.StandBy.Mode.SUSPEND
        StandbyPlanningMode.WIFI_OFF -> WifiPlanning.PlanningType.StandBy.Mode.WIFI
    }
}
