/*
 * Turns the edited presentation planning into the domain standby configuration, keeping the
 * enabled flag and mapping the type through PlanningTypeToDomain.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import networkapp.domain.standby.model.StandbyConfiguration
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class WifiPlanningPresentationToDomain : (WifiPlanning) -> StandbyConfiguration {
    override operator fun invoke(wifiPlanning: WifiPlanning): StandbyConfiguration = with(wifiPlanning) {
        // A unified planning applies the selected day to the whole week
        val planning = if (isUnified) {
            // With selectedDayIndex 2, the result has seven entries, each being planning[2].
            List(7) { planning[selectedDayIndex] }
        } else planning
        StandbyConfiguration(isEnabled = isEnabled, planning = planning, planningMode = PlanningTypeToDomain(planningType), null)
    }
}
