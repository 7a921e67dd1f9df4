/*
 * Converts a Wi-Fi planning configuration type into the home screen planning type: StandBy keeps
 * its mode, and WifiOnly stays WifiOnly.
 */
package networkapp.presentation.network.home.mapper

import networkapp.presentation.network.home.model.NetworkHome
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning.PlanningType

class WifiPlanningTypeToHome : (PlanningType) -> NetworkHome.StandbyStatus.PlanningType {
	override fun invoke(planningType: PlanningType): NetworkHome.StandbyStatus.PlanningType =
		when (planningType) {
			is PlanningType.StandBy -> NetworkHome.StandbyStatus.PlanningType.StandBy(
				mode = when (planningType.mode) {
					// This nested mode mapping mirrors WifiPlanningStandbyModeToHome, so a change
					// to one rule belongs in both.
					PlanningType.StandBy.Mode.WIFI -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.WIFI
					PlanningType.StandBy.Mode.SUSPEND -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.SUSPEND
				}
			)
			PlanningType.WifiOnly -> NetworkHome.StandbyStatus.PlanningType.WifiOnly
		}
}
