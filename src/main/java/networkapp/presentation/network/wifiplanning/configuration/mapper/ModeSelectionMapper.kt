/*
 * Builds the optional mode selection row for a planning type. Wi-Fi-only planning gets no row. A
 * standby planning gets a row whose value is the string resource naming its mode, Wi-Fi or
 * suspend.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import fr.evlevel.network.R.string
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningUi

object ModeSelectionMapper : (WifiPlanning.PlanningType) -> WifiPlanningUi.ModeSelectionUi? {
    override operator fun invoke(type: WifiPlanning.PlanningType): WifiPlanningUi.ModeSelectionUi? = when (type) {
        // A null result lets the caller leave the mode row out.
        WifiPlanning.PlanningType.WifiOnly -> null
        is WifiPlanning.PlanningType.StandBy -> WifiPlanningUi.ModeSelectionUi(
            value = when (type.mode) {
                WifiPlanning.PlanningType.StandBy.Mode.WIFI -> string.standby_planning_mode_value_wifi
                WifiPlanning.PlanningType.StandBy.Mode.SUSPEND -> string.standby_planning_mode_value_suspend
            }
        )
    }
}
