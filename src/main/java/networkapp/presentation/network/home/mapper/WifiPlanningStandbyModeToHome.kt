/*
 * Converts a Wi-Fi planning configuration standby mode into the home screen's equivalent mode,
 * matching WIFI to WIFI and SUSPEND to SUSPEND.
 */
package networkapp.presentation.network.home.mapper

import networkapp.presentation.network.home.model.NetworkHome
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

class WifiPlanningStandbyModeToHome : (WifiPlanning.PlanningType.StandBy.Mode) -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode {
	override fun invoke(mode: WifiPlanning.PlanningType.StandBy.Mode) =
		when (mode) {
			// The when has no else, so a new configuration mode must be mapped here to compile.
			WifiPlanning.PlanningType.StandBy.Mode.WIFI -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.WIFI
			WifiPlanning.PlanningType.StandBy.Mode.SUSPEND -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.SUSPEND
		}
}
