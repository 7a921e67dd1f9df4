/*
 * Converts the domain standby planning mode into the home screen's standby mode: WIFI_OFF becomes
 * WIFI and SUSPEND stays SUSPEND.
 */
package networkapp.presentation.network.home.mapper

import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.presentation.network.home.model.NetworkHome

class StandbyPlanningModeToPresentation : (StandbyPlanningMode) -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode {
	override fun invoke(mode: StandbyPlanningMode): NetworkHome.StandbyStatus.PlanningType.StandBy.Mode =
		when (mode) {
			// The when has no else, so a new domain mode will not compile until it is mapped here.
			StandbyPlanningMode.WIFI_OFF -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.WIFI
			StandbyPlanningMode.SUSPEND -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.SUSPEND
		}
}
