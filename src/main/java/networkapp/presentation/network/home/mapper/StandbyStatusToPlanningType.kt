/*
 * Derives the home screen planning type from a domain standby status: a StandBy type carrying the
 * mode when suspend is available, otherwise WifiOnly.
 */
package networkapp.presentation.network.home.mapper

import networkapp.domain.standby.model.StandbyPlanningMode
import networkapp.domain.standby.model.StandbyStatus
import networkapp.presentation.network.home.model.NetworkHome

class StandbyStatusToPlanningType :
	(StandbyStatus) -> NetworkHome.StandbyStatus.PlanningType {
	override fun invoke(status: StandbyStatus): NetworkHome.StandbyStatus.PlanningType =
		if (status.isSuspendAvailable)
			/**
			 * planningMode is ignored when suspend is unavailable, so isSuspendAvailable false
			 * with SUSPEND still yields WifiOnly.
			 */
			NetworkHome.StandbyStatus.PlanningType.StandBy(
				mode = when (status.planningMode) {
					StandbyPlanningMode.WIFI_OFF -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.WIFI
					StandbyPlanningMode.SUSPEND -> NetworkHome.StandbyStatus.PlanningType.StandBy.Mode.SUSPEND
				}
			)
		else
			NetworkHome.StandbyStatus.PlanningType.WifiOnly
}
